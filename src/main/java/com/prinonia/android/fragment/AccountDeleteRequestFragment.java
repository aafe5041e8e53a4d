/*
 * Builds the account-deletion request screen from a data-bound layout and supplies the base class
 * with its loading and confirmation dialogs, navigation controller, dashboard direction and
 * feedback text. The delete button shows OfflineDialog when there is no network and
 * AccountDeleteDialog otherwise. Pressing the keyboard's send action on the message field triggers
 * the same button. Because isTvView always returns false, onResume always focuses the message
 * field and asks for the soft keyboard. networkConnectionService must be injected, which the
 * member injector does, before the delete button is pressed.
 */
package com.prinonia.android.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import com.prinonia.android.R;
import com.prinonia.android.databinding.FragmentAccountDeleteRequestBinding;
import com.prinonia.android.dialog.AccountDeleteConfirmationDialog;
import com.prinonia.android.dialog.AccountDeleteDialog;
import com.prinonia.android.dialog.FeedbackLoadingDialog;
import com.prinonia.android.dialog.OfflineDialog;
import com.brimerex.android.ui.fragment.BaseAccountDeleteRequestFragment;
import com.brimerex.android.ui.service.NetworkConnectionService;

import javax.inject.Inject;

public class AccountDeleteRequestFragment extends BaseAccountDeleteRequestFragment {

    protected View fragmentView;
    protected FragmentAccountDeleteRequestBinding binding;

    @Inject
    NetworkConnectionService networkConnectionService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_delete_request, container, false);
        // Passes false here, since isTvView is fixed.
        binding.setIsTvView(isTvView());
        binding.executePendingBindings();
        fragmentView = binding.getRoot();
        // Stores the binding on the root view so code holding only the view can get back to it.
        fragmentView.setTag(binding);

        fragmentView.findViewById(R.id.title_top_back_btn).setOnClickListener(
            view -> {
                // Looks up the controller from the fragment's own view, which is only possible
                // after the view has been created.
                NavController navigationController = Navigation.findNavController(fragmentView);
                navigationController.navigateUp();
            }
        );

        // Assigns the field inherited from the base fragment; it is not declared in this class.
        descriptionEditTextField = fragmentView.findViewById(R.id.delete_request_message);
        Button deleteRequestButton = fragmentView.findViewById(R.id.delete_request_button);

        deleteRequestButton.setOnClickListener(
            view -> {
                // Checks the network at click time, so the result reflects the current connection,
                // not the state when the view was built.
                if (!networkConnectionService.isNetworkConnected()) {
                    OfflineDialog.getInstance(getActivity());
                } else {
                    AccountDeleteDialog.getInstance(getActivity());
                }
            }
        );

        descriptionEditTextField.setOnEditorActionListener(
            (view, actionId, event) -> {
                // callOnClick returns true because a listener is attached, so the send action
                // counts as handled; any other IME action is left to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND)
                    return deleteRequestButton.callOnClick();
                else
                    return false;
            }
        );

        return fragmentView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops focus from the message field while the fragment is paused.
        fragmentView.clearFocus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Always true here, because isTvView returns false.
        if (!isTvView())
            requestFocusOnEditText();
    }

    protected void requestFocusOnEditText() {
        // fragmentView is null before onCreateView has run; in that case the method does nothing.
        if (fragmentView != null) {
            EditText editText = fragmentView.findViewById(R.id.delete_request_message);
            editText.requestFocus();

            // getActivity() is expected to be non-null here, because this method is called from
            // onResume while attached.
            InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            mgr.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    protected Dialog getLoadingDialog(Context context) {
        return FeedbackLoadingDialog.getInstance(context, false);
    }

    @Override
    protected Dialog getDeleteConfirmationDialog(Context context) {
        return AccountDeleteConfirmationDialog.getInstance(context);
    }

    @Override
    protected NavController getNavigationController() {
        return Navigation.findNavController(fragmentView);
    }

    @Override
    protected NavDirections getDirectionToDashboard() {
        return AccountDeleteRequestFragmentDirections.actionAccountDeleteRequestFragmentToDashboardFragment();
    }

    @Override
    protected String getFeedbackText() {
        // Reads the text held by the binding, not the EditText directly.
        return binding.getFeedbackText();
    }

    @Override
    protected boolean isTvView() {
        // Unboxes to false, so every TV-specific branch in this class and in its binding is off.
        return Boolean.FALSE;
    }
}
