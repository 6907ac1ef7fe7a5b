/*
 * Click callback that forwards one singleton event to SearchViewModel.onEvent, chosen by branch,
 * and returns Unit.
 */
package app.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Sends a fixed event to the view model; branch selects which one.
public final class DispatchCallback implements Function0 {

    public final int branch;
    public final SearchViewModel viewModel;

    public DispatchCallback(SearchViewModel viewModel, int branch) {
        this.branch = branch;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (branch) {
            case 0:
                viewModel.onEvent(SubmitSearch.INSTANCE);
                break;
            case 1:
                viewModel.onEvent(LoadMoreRequested.INSTANCE);
                break;
            // Branches 1 and 2 send the same LoadMoreRequested event. Any branch value outside 0
            // to 2, negatives included, clears the query.
            case 2:
                viewModel.onEvent(LoadMoreRequested.INSTANCE);
                break;
            default:
                viewModel.onEvent(ClearQuery.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
