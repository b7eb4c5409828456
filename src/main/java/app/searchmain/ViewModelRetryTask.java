/*
 * Runnable that, for every kind, calls startCarSearchLoading on the view model with the stored
 * search id and the page size the view model holds at run time.
 */
package app.searchmain;

public final class ViewModelRetryTask implements Runnable{
    public final int kind;
    public final SearchMainViewModel viewModel;
    public final String searchId;

    public ViewModelRetryTask(SearchMainViewModel viewModel, String searchId, int kind){
        this.kind = kind;
        this.viewModel = viewModel;
        this.searchId = searchId;
    }
    private void startSearch(){
        switch (kind){
            case 0:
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
