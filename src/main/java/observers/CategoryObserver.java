package observers;

import androidx.lifecycle.Observer;
import androidx.paging.PagingData;

import app.content.News;
import de.priletia.lfdi.app.ui.news.viewmodel.NewsViewModel;

/** Forwards the selected category's paged news to the view model's mediator. */
public final class CategoryObserver implements Observer<PagingData<News>> {
    private final NewsViewModel viewModel;

    public CategoryObserver(NewsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(PagingData<News> value) {
        viewModel.mediator.setValue(value);
    }
}
