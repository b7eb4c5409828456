/*
 * Runnable that starts a search on the view model with a stored search id when it runs.
 */
package app.searchmain;

public final class ViewModelDelayedTask implements Runnable{
    public final int kind;
    public final SearchMainViewModel viewModel;
    public final String searchId;
    public ViewModelDelayedTask(SearchMainViewModel viewModel, String searchId, int kind){
        this.kind = kind;
        this.viewModel = viewModel;
        this.searchId = searchId;
    }
    private void startSearch(){
        // Kinds 0 and 1 call startCarSearch. Kind 2 and any unknown kind call
        // startCarSearchLoading with the view model's pageSize, read at run time.
        switch (kind){
            case 0:
                viewModel.startCarSearch(searchId);
                break;
            case 1:
                viewModel.startCarSearch(searchId);
                break;
            case 2:
            default:
                viewModel.startCarSearchLoading(searchId, viewModel.pageSize);
                break;
        }
    }
    @Override
    public void run() {
        startSearch();
    }
}
