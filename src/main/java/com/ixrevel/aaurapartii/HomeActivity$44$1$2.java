package com.ixrevel.aaurapartii;

import android.content.DialogInterface;

class HomeActivity$44$1$2 implements DialogInterface.OnClickListener {
    final HomeActivity$44$1 outer;
	  HomeActivity$44$1$2(final HomeActivity$44$1 o) {
	      outer = o;
	  }
	  /**
	   * Cancel does nothing beyond the dialog's own dismissal.
	   */
	  public void onClick(DialogInterface _dialog, int _which) {
    }
}
