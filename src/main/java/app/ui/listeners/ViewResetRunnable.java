/*
 * Runnable whose mode picks its action on MainActivity: mode 0 resets the download and upload
 * texts to the nullmb string resource, and every other mode calls updateUi.
 * ReconnectCountdownTimer posts it with mode 2 to refresh the screen.
 */
package app.ui.listeners;

import de.dreamvpn.app.R;
import de.dreamvpn.app.activity.MainActivity;

public final class ViewResetRunnable implements Runnable {
    public final MainActivity activity;
    public final int mode;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                MainActivity main = activity;
                main.downloadText.setText(R.string.nullmb);
                main.uploadText.setText(R.string.nullmb);
                break;
            case 1:
                MainActivity main_1 = this.activity;
                main_1.updateUi();
                break;
            default:
                MainActivity main_2 = this.activity;
                main_2.updateUi();
                break;
        }
    }

    public ViewResetRunnable(MainActivity mainActivity, int i) {
        this.mode = i;
        this.activity = mainActivity;
    }
}
