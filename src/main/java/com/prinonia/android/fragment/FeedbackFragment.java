/*
 * Collects free-text feedback. Pressing the send button, or the keyboard's send action, checks
 * connectivity and non-empty text before opening a disclosure dialog. The protected overrides give
 * the base class a loading dialog, nav controller, dashboard direction, TV flag and the feedback
 * text from the binding. On the non-TV layout, the description field takes focus and asks for the
 * soft keyboard on every resume.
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import com.prinonia.android.R;
import com.prinonia.android.databinding.FragmentFeedbackBinding;
import com.prinonia.android.dialog.FeedbackLoadingDialog;
import com.prinonia.android.dialog.OfflineDialog;
import com.brimerex.android.repository.UserRepository;
import com.brimerex.android.ui.dialog.FeedbackDisclosureDialog;
import com.brimerex.android.ui.fragment.BaseFeedbackFragment;
import com.brimerex.android.ui.service.NetworkConnectionService;

import javax.inject.Inject;

public class FeedbackFragment extends BaseFeedbackFragment implements TransparentToolbarFragment {

    @Inject
    UserRepository userRepository;

    @Inject
    NetworkConnectionService networkConnectionService;

    /**
     * Root view, reused by onPause, onResume and getFeedbackNavController; null until onCreateView
     * runs.
     */
    protected View fragmentView;
    /**
     * Never changed in this class, so onResume always asks for focus and the keyboard here.
     */
    protected boolean isTvView = false;
    protected FragmentFeedbackBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_feedback, container, false);
        binding.setIsTvView(false);
        binding.executePendingBindings();
        fragmentView = binding.getRoot();
        fragmentView.setTag(binding);

        fragmentView.findViewById(R.id.feedback_fragment_back_btn).setOnClickListener(v ->
                Navigation.findNavController(fragmentView).navigateUp()
        );

        // The inherited field must be set before the two helpers below, because
        // sendFeedbackFromKeyboard attaches its listener to it at once.
        descriptionEditTextField = fragmentView.findViewById(R.id.feedback_fragment_description_field);

        Button sendFeedbackButton = fragmentView.findViewById(R.id.feedback_fragment_send_feedback_button);

        sendFeedback(sendFeedbackButton);
        sendFeedbackFromKeyboard(sendFeedbackButton);

        return fragmentView;
    }

    private void sendFeedbackFromKeyboard(Button sendFeedbackButton) {
        // On the send action, returns what callOnClick returns: true when a click listener ran, so
        // the event counts as handled. Other actions return false and get default handling.
        descriptionEditTextField.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                return sendFeedbackButton.callOnClick();
            }
            return handled;
        });
    }

    private void sendFeedback(Button feedbackButton) {
        feedbackButton.setOnClickListener(v -> {
            String description = descriptionEditTextField.getText().toString();
            // The offline check comes first, so an empty field while offline shows the offline
            // dialog, not the toast. The text is not trimmed, so whitespace-only input goes on to
            // the disclosure dialog.
            if (!networkConnectionService.isNetworkConnected()) {
                OfflineDialog.getInstance(getActivity());
            } else if (description.isEmpty()) {
                Toast.makeText(getContext(), getString(R.string.feedback_fragment_description_warning_message), Toast.LENGTH_SHORT).show();
            } else {
                FeedbackDisclosureDialog.getInstance(getParentFragmentManager());
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing focus on pause pairs with the request for focus in onResume.
        fragmentView.clearFocus();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!isTvView) {
            requestFocusOnEditText();
        }
    }

    /**
     * Focuses the description field and asks for the soft keyboard. SHOW_IMPLICIT marks the
     * request as not made directly by the user, so the system may decline it. Nothing happens if
     * the view has not been created.
     */
    protected void requestFocusOnEditText() {
        if (fragmentView != null) {
            EditText feedbackEditText = fragmentView.findViewById(R.id.feedback_fragment_description_field);
            feedbackEditText.requestFocus();
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(feedbackEditText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    protected Dialog getFeedbackLoadingDialog(Context context) {
        return FeedbackLoadingDialog.getInstance(getActivity(), true);
    }

    @Override
    protected NavController getFeedbackNavController() {
        return Navigation.findNavController(fragmentView);
    }

    @Override
    protected NavDirections getGoToDashboardNavDirection() {
        return FeedbackFragmentDirections.actionDashboardFragment();
    }

    @Override
    protected boolean isTvView() {
        return isTvView;
    }

    /**
     * Reads the text held by the binding, not descriptionEditTextField.
     */
    @Override
    protected String getFeedbackText() {
        return binding.getFeedbackText();
    }
}
