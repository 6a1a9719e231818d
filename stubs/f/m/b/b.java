// Stand-in for a library class under a name no registry serves: bridges the app's dialogs onto
// androidx DialogFragment, one member onto one member.
package f.m.b;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public abstract class b extends DialogFragment {

    /** The dialog this fragment shows. */
    public Dialog j0;

    /** onCreateDialog. */
    public abstract Dialog G0(Bundle savedInstanceState);

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        j0 = G0(savedInstanceState);
        return j0;
    }

    /** onStart. */
    public void k0() {
        super.onStart();
    }

    @Override
    public final void onStart() {
        k0();
    }

    public FragmentActivity m() {
        return requireActivity();
    }

    public Context r() {
        return requireContext();
    }

    public void I0(FragmentManager manager, String tag) {
        show(manager, tag);
    }
}
