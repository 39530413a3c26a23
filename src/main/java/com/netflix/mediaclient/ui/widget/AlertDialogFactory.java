/*
 * Builds UpdateDialog.Builder instances for one- or two-button alerts, either from a descriptor or
 * from an explicit title, message, labels and Runnable handlers. The descriptor entry points take
 * the two-button path for a TwoButtonAlertDialogDescriptor and the one-button path otherwise, and
 * both end in the full createDialog. Button and Escape-key callbacks are not run directly but
 * posted to the supplied Handler, with the dismiss handler posted after the action handler.
 * Without a Handler the buttons get no callbacks and the Escape key is not handled.
 */
package com.netflix.mediaclient.ui.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.KeyEvent;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.error.AlertDialogDescriptor;
import com.netflix.nfgsdk.R;

public final class AlertDialogFactory {
  
  /**
   * Adds a negative button label and handler to the base descriptor; the seven-argument form also
   * sets the inherited escKeyHandler.
   */
  public static class TwoButtonAlertDialogDescriptor extends AlertDialogDescriptor {
    String negButtonLabel;
    Runnable negButtonHandler;

    public TwoButtonAlertDialogDescriptor(String title, String msg, String posButtonLabel, Runnable posButtonHandler, String negButtonLabel, Runnable negButtonHandler) {
      super(title, msg, posButtonLabel, posButtonHandler);
      this.negButtonLabel = negButtonLabel;
      this.negButtonHandler = negButtonHandler;
    }

    public TwoButtonAlertDialogDescriptor(String title, String msg, String posButtonLabel, Runnable posButtonHandler, String negButtonLabel, Runnable negButtonHandler, Runnable escKeyHandler) {
      this(title, msg, posButtonLabel, posButtonHandler, negButtonLabel, negButtonHandler);
      this.escKeyHandler = escKeyHandler;
    }

  }

  /**
   * Format and tag for the debug log line written by createDialog; set by initStrings when the
   * class loads.
   */
  static String logMessage;
  static String logTag;

  static {
    initStrings(false);
  }

  public static UpdateDialog.Builder createDialog(final Context context, final Handler handler, final AlertDialogDescriptor dialogDescriptor) {
    // With a null dismiss handler, only the button and Escape handlers get posted.
    return createDialog(context, handler, dialogDescriptor, null);
  }

  public static UpdateDialog.Builder createDialog(final Context context, final Handler handler, final AlertDialogDescriptor dialogDescriptor, final Runnable dismissHandler) {
    if (dialogDescriptor instanceof TwoButtonAlertDialogDescriptor) {
        final TwoButtonAlertDialogDescriptor twoButtonAlertDialogDescriptor = (TwoButtonAlertDialogDescriptor) dialogDescriptor;
        // oneButton is false here so a negative button is added; the Escape handler comes from the
        // base descriptor field.
        return createDialog(context,
            twoButtonAlertDialogDescriptor.title,
            twoButtonAlertDialogDescriptor.message,
            handler,
            twoButtonAlertDialogDescriptor.posButtonLabel,
            twoButtonAlertDialogDescriptor.posButtonHandler,
            twoButtonAlertDialogDescriptor.negButtonLabel,
            twoButtonAlertDialogDescriptor.negButtonHandler,
            false,
            dismissHandler, dialogDescriptor.escKeyHandler);
    }
    
    return createOneButtonDialog(context, dialogDescriptor.title, dialogDescriptor.message, handler, dialogDescriptor.posButtonLabel, dialogDescriptor.posButtonHandler, dismissHandler, dialogDescriptor.escKeyHandler);
  }

  public static UpdateDialog.Builder createOneButtonDialog(final Context context, final String title, final String message,
                                              final Handler handler, final String positiveButtonLabel, final Runnable positiveHandler, Runnable dismissHandler, final Runnable escKeyHandler) {
    // Passes a null negative label and handler with oneButton true, so no negative button is
    // created.
    return createDialog(context, title, message, handler, positiveButtonLabel, positiveHandler, null, null, true, dismissHandler, escKeyHandler);
  }

  public static UpdateDialog.Builder createDialog(final Context context,
                                      final String title, final String message, final Handler handler, final String positiveButtonLabel,
                                      final Runnable positiveHandler, final String negativeButtonLabel, final Runnable negativeHandler,
                                      final boolean oneButton, final Runnable dismissHandler, 
                                      final Runnable escKeyHandler) {
    final UpdateDialog.Builder b = new UpdateDialog.Builder(context);
    b.setTitle((title == null) ? "" : title);
    b.setMessage(message);
    // Null labels fall back to the app's OK string and the platform's cancel string.
    final String posLabel = (positiveButtonLabel == null) ? context.getString(R.string.label_ok) : positiveButtonLabel;
    final String negLabel = (negativeButtonLabel == null) ? context.getString(android.R.string.cancel) : negativeButtonLabel;
    // Every callback needs the Handler, since each is posted to it rather than run inside the
    // dialog listener.
    if (handler != null) {
      // The key listener is installed only when an Escape handler exists; otherwise key events get
      // the dialog's default handling.
      if(escKeyHandler != null) {
        b.setOnKeyListener(new DialogInterface.OnKeyListener() {
          @Override
          public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // 111 is the Escape key code; its handlers run once, on the key's release
            if(keyCode == 111 && event.getAction() == KeyEvent.ACTION_UP) {
              handler.post(escKeyHandler);
              if(dismissHandler != null) {
                handler.post(dismissHandler);
              }
              // Returning true consumes the release; key-down and every other key return false and
              // pass on.
              return true;
            }
            return false;
          }
        });
      }
      b.setPositiveButton(posLabel, new DialogInterface.OnClickListener() {

        @Override
        public void onClick(final DialogInterface dialog, final int which) {
          // The action handler is posted before the dismiss handler, so on the Handler's thread it
          // runs first.
          if (positiveHandler != null) {
            handler.post(positiveHandler);
          }
          if (dismissHandler != null) {
            handler.post(dismissHandler);
          }
        }
      });
      if (!oneButton) {
        b.setNegativeButton(negLabel, new DialogInterface.OnClickListener() {

          @Override
          public void onClick(final DialogInterface dialog, final int which) {
            if (negativeHandler != null) {
              handler.post(negativeHandler);
            }
            if (dismissHandler != null) {
              handler.post(dismissHandler);
            }
          }
        });
      }
    } else {
      // With no Handler the buttons still appear but have null listeners.
      b.setPositiveButton(posLabel, null);
      if (!oneButton) {
        b.setNegativeButton(negLabel, null);
      }
    }
    // Logs title and message at debug level, then returns the builder unbuilt so the caller can
    // still adjust it.
    Log.debugFormat(logTag, logMessage, title, message);
    return b;
  }

  /**
   * Sets both log strings from BatchedImageRequest.decodeString; passing true first calls this
   * method with false, so the assignments run twice.
   */
  public static void initStrings(boolean isPiggyBackChild) {
    if (isPiggyBackChild) {
      initStrings(false);
    }
    logMessage = BatchedImageRequest.decodeString("");
    logTag = BatchedImageRequest.decodeString("");
  }
}
