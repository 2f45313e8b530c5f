/*
 * Puts a GreenfootView and, above it, a hidden VideoView into one frame, then runs the tasks 0 to
 * 17 in order. Each task is a new Latar world, made as an anonymous subclass whose callbacks reach
 * back into this activity: answering opens a number dialog, playVideo shows or hides the video by
 * the world's flag, exit finishes the activity and play again goes back to task 0. An answer
 * within 0.1 mm of getAnswer is right. The result dialog's button then starts the next task, or,
 * after task 17, plays again or exits.
 */
package com.velterex.micrometerdigital;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;
import android.widget.VideoView;

import com.velterex.greenfoot.GreenfootView;

import java.util.Locale;

public class MainActivity extends AppCompatActivity {

    GreenfootView greenfootView;
    VideoView videoView;
    /** the task shown, 0 to 17 */
    private int task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frame = new FrameLayout(this);
        greenfootView = new GreenfootView(this);
        frame.addView(greenfootView);
        // The how-to video is a panel over the top-left of the world, shown by BtnClick.
        videoView = new VideoView(this);
        // Hidden until a Latar's playVideo finds its video flag set.
        videoView.setVisibility(View.GONE);
        DisplayMetrics screen = getResources().getDisplayMetrics();
        // Added after the GreenfootView, so it draws over the world. It takes half the screen's
        // width and height.
        frame.addView(videoView, new FrameLayout.LayoutParams(screen.widthPixels / 2, screen.heightPixels / 2));
        setContentView(frame);
        startTask(0);
    }

    /** menampilkan task ke-t, 0 sampai 17 */
    private void startTask(int t) {
        // showResult reads this field to choose the next task and its buttons.
        task = t;
        // The anonymous subclass keeps hold of this activity, so a Latar can ask for an answer,
        // control the video or end the game without knowing about MainActivity.
        Latar latar = new Latar() {
            @Override
            public void inputResult() {
                askAnswer(this);
            }

            @Override
            public void playVideo() {
                if (isADAVIDEO()) {
                    videoView.setVisibility(View.VISIBLE);
                    videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.howto));
                    videoView.start();
                } else {
                    videoView.stopPlayback();
                    videoView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onExit() {
                finish();
            }

            @Override
            public void onPlayAgain() {
                // Goes back to task 0, not to task + 1, so the whole set of tasks runs again.
                startTask(0);
            }
        };
        // The app ships its video, so the hide button is shown.
        latar.setADAVIDEO(true);
        // Prepared before setWorld, so the view never draws or acts on an empty world.
        latar.prepare(t);
        greenfootView.setWorld(latar);
    }

    /** asks for the reading in mm; an empty or unreadable field keeps the task */
    private void askAnswer(final Latar latar) {
        final EditText input = new EditText(this);
        // Only digits and a decimal point can be typed; no minus sign.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        new AlertDialog.Builder(this)
                .setTitle("Your reading (mm)")
                .setView(input)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        double answer;
                        try {
                            // An empty field also throws NumberFormatException. The toast then
                            // shows and no result dialog follows, so the current task stays.
                            answer = Double.parseDouble(input.getText().toString());
                        } catch (NumberFormatException e) {
                            Toast.makeText(MainActivity.this, "The answer is missing", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The tolerance is 0.1 mm on either side. For an answer of 12.70, a
                        // reading of 12.79 is right and 12.81 is wrong.
                        showResult(latar, Math.abs(answer - latar.getAnswer()) <= 0.1);
                    }
                })
                .show();
    }

    /** tells whether the answer is right; its button starts the next task, or after the last, play again or exit */
    private void showResult(final Latar latar, boolean right) {
        // Both buttons share this listener. The negative button exists only on the last task, so
        // there "which" tells Exit from Play again.
        DialogInterface.OnClickListener next = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_NEGATIVE)
                    latar.onExit();
                else if (task < 17)
                    startTask(task + 1);
                else
                    latar.onPlayAgain();
            }
        };
        AlertDialog.Builder result = new AlertDialog.Builder(this)
                .setTitle(right ? "Right!" : "Wrong")
                .setMessage(String.format(Locale.US, "The right answer is %.2f mm", latar.getAnswer()));
        if (task < 17) {
            result.setPositiveButton("Next task", next);
        } else {
            result.setPositiveButton("Play again", next).setNegativeButton("Exit", next);
        }
        result.show();
    }
}
