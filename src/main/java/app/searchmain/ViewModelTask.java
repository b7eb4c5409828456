package app.searchmain;

/**
 * Runnable that starts a car search with the stored searchId. Every kind, including unknown ones,
 * makes the same startCarSearch call.
 */
public final class ViewModelTask implements Runnable{
    public final int kind;
    public final SearchMainViewModel viewModel;
    public final String searchId;
    public ViewModelTask(SearchMainViewModel viewModel, String searchId, int kind){
        this.kind = kind;
        this.viewModel = viewModel;
        this.searchId = searchId;
    }
    private void startSearch(){
        switch (kind){
            case 0:
                viewModel.startCarSearch(searchId);
                break;
            case 1:
                viewModel.startCarSearch(searchId);
                break;
            case 2:
            default:
                viewModel.startCarSearch(searchId);
                break;
        }
    }
    @Override
    public void run() {
        startSearch();
    }
}
