package com.briravia.vod.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.briravia.vod.R;

/**
 * The disclaimer shown on first boot. Its button skips on to the home screen; closing it with
 * back restarts the jump the splash held back for it. The hosting activity implements
 * {@link DisclaimerDialogListener}.
 */
public class DisclaimerDialog extends DialogFragment {

    public interface DisclaimerDialogListener {
        void onSkip();

        void onRestartJump();
    }

    public static DisclaimerDialog newInstance() {
        return new DisclaimerDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.AppDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_disclaimer, container, false);
        view.findViewById(R.id.disclaimer_skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DisclaimerDialogListener listener = (DisclaimerDialogListener) getActivity();
                dismiss();
                listener.onSkip();
            }
        });
        return view;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        ((DisclaimerDialogListener) getActivity()).onRestartJump();
    }

    /**
     * Adds this dialog with the given tag and commits the transaction.
     */
    public void showDialog(FragmentManager fm, String tag) {
        show(fm, tag);
    }
}
