package com.briravia.vod.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.briravia.vod.R;

/**
 * Asks for the runtime permissions (type 0) or says they were denied (type 1). The hosting
 * activity implements {@link PermissionDialogListener}.
 */
public class PermissionDialog extends DialogFragment {

    public interface PermissionDialogListener {
        /** The denied dialog's button: ask again, or open the app settings. */
        void onPermissionDialogNegative();

        /** The ask dialog's button. */
        void onRequestPermissions();
    }

    private static final String KEY_TYPE = "type";

    public static PermissionDialog newInstance(int type) {
        PermissionDialog dialog = new PermissionDialog();
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.AppDialog);
        // the splash waits for an answer: back does not close it
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_permission, container, false);
        final boolean denied = getArguments().getInt(KEY_TYPE) == 1;
        TextView messageView = view.findViewById(R.id.permission_message);
        messageView.setText(denied ? R.string.permission_denied : R.string.permission_ask);
        Button button = view.findViewById(R.id.permission_button);
        button.setText(denied ? R.string.permission_retry : R.string.permission_grant);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionDialogListener listener = (PermissionDialogListener) getActivity();
                dismiss();
                if (denied) {
                    listener.onPermissionDialogNegative();
                } else {
                    listener.onRequestPermissions();
                }
            }
        });
        return view;
    }

    /**
     * Adds this dialog with the given tag and commits the transaction.
     */
    public void showDialog(FragmentManager fm, String tag) {
        show(fm, tag);
    }
}
