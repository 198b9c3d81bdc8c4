/*
 * Handles clicks in LiveGameDialog, with the int mode choosing the action for the dialog held as
 * target. Mode 0 only dismisses the dialog. Mode 1 first opens WinnerActivity with extras read
 * from the dialog's liveGame, then dismisses. Any other mode ends in a NullPointerException.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import com.dalvinor.winquik.ui.main.livegames.winner.WinnerActivity;

import app.model.GameData;
import app.response.GameDetails;

public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public DialogClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int selected = this.mode;

        if (selected != 0) {
            if (selected != 1) {
                throw null;
            }

            // The target must be a LiveGameDialog. Mode 1 is only attached in the branch where
            // liveGame.gameState is non-null, which the reads below need.
            LiveGameDialog liveGameDialog = (LiveGameDialog) this.target;
            Intent intent = new Intent(liveGameDialog.requireContext(), WinnerActivity.class);
            GameData liveGame = liveGameDialog.liveGame;
            GameDetails gameState = liveGame.gameState;
            Intent intent2 = intent.putExtra("EXTRA_GAME_ID", gameState.getGame().getId());
            GameData liveGame2 = liveGameDialog.liveGame;
            GameDetails gameState2 = liveGame2.gameState;
            Intent intent3 = intent2.putExtra("EXTRA_FINAL_VIDEO", gameState2.getVideoFinalUrl()).putExtra("EXTRA_IS_FROM_HOME", true);
            GameData liveGame3 = liveGameDialog.liveGame;
            GameDetails gameState3 = liveGame3.gameState;
            Intent intent4 = intent3.putExtra("EXTRA_GAME_CATEGORY", gameState3.getGame().getCategory().getName());
            // The activity is started before dismiss because both requireContext and
            // Fragment.startActivity need the fragment to still be attached.
            liveGameDialog.startActivity(intent4);
            ((LiveGameDialog) this.target).dismiss();
            return;
        }
        ((LiveGameDialog) this.target).dismiss();
    }
}
