package com.kf.universal.base.dialog;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the pay dialogs; UniversalPayCommonDialog uses only what DialogFragment gives.
 */
public class BaseDialogFragment extends DialogFragment {
}
