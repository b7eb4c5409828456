package app.searchmain;

/**
 * Runnable that starts a car search with the stored message. Every kind, including unknown ones,
 * makes the same startCarSearch call.
 */
public final class ViewModelTask implements Runnable{
    public final int kind;
    public final SearchMainViewModel viewModel;
    public final String message;
    public ViewModelTask(SearchMainViewModel viewModel, String message, int kind){
        this.kind = kind;
        this.viewModel = viewModel;
        this.message = message;
    }
    private void run_(){
        switch (kind){
            case 0:
                viewModel.startCarSearch(message);
                break;
            case 1:
                viewModel.startCarSearch(message);
                break;
            case 2:
            default:
                viewModel.startCarSearch(message);
                break;
        }
    }
    @Override
    public void run() {
        run_();
    }
}
