package app.searchmain;

public final class ViewModelRetryTask implements Runnable{
    public final int kind;
    public final SearchMainViewModel viewModel;
    public final String message;

    public ViewModelRetryTask(SearchMainViewModel viewModel, String message, int kind){
        this.kind = kind;
        this.viewModel = viewModel;
        this.message = message;
    }
    /**
     * Every kind starts a loading search. pageSize is read when the task runs, not when it is
     * created.
     */
    private void run_(){
        switch (kind){
            case 0:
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
