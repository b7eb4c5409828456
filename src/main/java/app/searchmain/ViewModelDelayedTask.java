package app.searchmain;

public final class ViewModelDelayedTask implements Runnable{
    public final int kind;
    public final SearchMainViewModel viewModel;
    public final String message;
    public ViewModelDelayedTask(SearchMainViewModel viewModel, String message, int kind){
        this.kind = kind;
        this.viewModel = viewModel;
        this.message = message;
    }
    /**
     * Kinds 0 and 1 start a plain search. Kind 2 and any unknown kind start a loading search with
     * the view model's pageSize, read at run time.
     */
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
                viewModel.startCarSearchLoading(message, viewModel.pageSize);
                break;
        }
    }
    @Override
    public void run() {
        run_();
    }
}
