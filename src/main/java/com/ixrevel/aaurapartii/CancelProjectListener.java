package com.ixrevel.aaurapartii;

import android.content.DialogInterface;

class CancelProjectListener implements DialogInterface.OnClickListener {
    final ProjectNamePrompt outer;
	  CancelProjectListener(final ProjectNamePrompt o) {
	      outer = o;
	  }
	  /**
	   * Cancel does nothing beyond the dialog's own dismissal.
	   */
	  public void onClick(DialogInterface _dialog, int _which) {
    }
}
