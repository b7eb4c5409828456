package app.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import ka.TabAdapter;

/**
 * Base of SearchFragment: its view model comes from the application's component.
 */
public abstract class HiltBaseFragment extends Fragment {
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return TabAdapter.hiltFactory(requireContext(), super.getDefaultViewModelProviderFactory());
    }
}
