/*
 * Hosts a single screen that swaps fragments into content_frame, shows a banner and an
 * interstitial ad, asks for external-storage write permission at startup, and runs a timed install
 * of a bundled asset archive. onCreate loads the ads, puts dasufchikgh in place and checks the
 * permission; onClick is the shared tap handler for the buttons. Each tap plays an animation and
 * acts only when it ends: the dasufchikinst button starts the install thread, while any other id
 * shows the interstitial and commits the fragment the first switch picked. The install writes
 * under Downloads/Minecraft packs on external storage, which needs the permission requested here.
 */
package minecraft.kantick.mutantcreaturesmcpezombieaddon;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class MainActivity extends AppCompatActivity {
    /**
     * Fragment last picked by onClick; it is committed only after the tap animation ends, so the
     * choice is held here between the two steps.
     */
    Fragment currentFragment = null;
    AdView adView;
    InterstitialAd interstitialAd;

    /**
     * Asks for WRITE_EXTERNAL_STORAGE only when it is not yet granted, so a launch after a grant
     * shows no prompt; the request uses code 1.
     */
    public void dasufchikcheck() {
        int PERMISSION_CODE = 1;
        String storage = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (ActivityCompat.checkSelfPermission(this, storage) != PackageManager.PERMISSION_GRANTED) {
            requestStoragePermission(PERMISSION_CODE, storage);
        }
    }

    /**
     * Sends the same one-permission request with the given code whether or not the platform
     * suggests showing a rationale first.
     */
    private void requestStoragePermission(final int PERMISSION_CODE, final String permission) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, PERMISSION_CODE);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, PERMISSION_CODE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        currentFragment = new dasufchikgh();
        // The start fragment is committed directly here, without the tap animation or the
        // interstitial that later switches go through.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, currentFragment).commit();
        String interstitialId = getResources().getString(R.string.dasufchika_p_b);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(interstitialId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        dasufchikcheck();
        // Reloads after a failed load and after each close, so that a fresh ad can be ready for
        // the next fragment switch.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdClosed() {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    /**
     * Shared click handler; v is the tapped view. The switch only picks the next fragment, and ids
     * not listed, such as the install button dasufchikinst, leave currentFragment as it was.
     */
    public void onClick(final View v) {
        Animation tapAnimation = AnimationUtils.loadAnimation(this, R.anim.dasufchiks);
        v.startAnimation(tapAnimation);
        switch (v.getId()) {
            case R.id.dasufchikscr:
                currentFragment = new dasufchikscr();
                break;
            case R.id.dasufchikin:
                currentFragment = new dasufchikin();
                break;

            case R.id.dasufchikgh:
                currentFragment = new dasufchikgh();
                break;

            case R.id.dasufchikdesc:
                currentFragment = new dasufchikdesc();
                break;

            case R.id.dasufchikins:
                currentFragment = new dasufchikins();
                break;
        }
        // The animation was started above and its listener is attached afterwards; the real action
        // waits for onAnimationEnd, so the swap or install begins only after the tap effect has
        // played.
        tapAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            public void onAnimationRepeat(Animation animation) {

            }

            public void onAnimationEnd(Animation animation) {
                switch (v.getId()) {
                    case R.id.dasufchikinst:
                        final ProgressBar pb = findViewById(R.id.dasufchikbar);
                        // The bar shows while an install runs; a tap then starts no second one.
                        if (pb.getVisibility() == View.VISIBLE) break;
                        pb.setVisibility(View.VISIBLE);
                        final String archive = getResources().getString(R.string.dasufchikar_n);
                        // This is the same file path as packsDir + "/" + archive below. The unzip
                        // step reads the copy written at tick 10.
                        final File archive_copy = new File(Environment.getExternalStorageDirectory() + "/"
                                + Environment.DIRECTORY_DOWNLOADS + "/Minecraft packs/" + archive);
                        // Paces the install: 100 steps of 300 ms, about 30 seconds in all. Each
                        // step sets the bar and posts a UI-thread task keyed on the step number.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                final String appName = getApplicationContext().getApplicationInfo().loadLabel(getApplicationContext().getPackageManager()).toString();
                                final File packsDir = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/Minecraft packs");
                                final File unpackDir = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/Minecraft packs/" + appName);
                                // Shown to the user at the end; unlike packsDir and unpackDir it
                                // leaves out the external storage root.
                                final File path_help = new File("/" + Environment.DIRECTORY_DOWNLOADS + "/Minecraft packs/" + appName);
                                // Install steps are tied to fixed progress ticks
                                for (int i = 0; i < 100; i++) {
                                    try {
                                        Thread.sleep(300);
                                        final int finalI = i;
                                        // Progress runs from 1 to 100, matching the case labels
                                        // below; for example i = 39 gives tick 40, reached after
                                        // about 12 seconds.
                                        pb.setProgress(i + 1);
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                final TextView textP = findViewById(R.id.dasufchikp_t);
                                                final TextView pathText = findViewById(R.id.dasufchikp_r_p);
                                                // Only ticks 1, 5, 10, 40, 95 and 100 do anything;
                                                // other ticks just advance the bar. The file work in
                                                // these cases runs on the UI thread, since it sits
                                                // inside this posted task.
                                                switch (finalI + 1) {
                                                    case 1:
                                                        textP.setVisibility(View.VISIBLE);
                                                        textP.setText(getResources().getString(R.string.dasufchiksinst));
                                                        break;
                                                    case 5:
                                                        textP.setText(getResources().getString(R.string.dasufchikcatcre));
                                                        if (!unpackDir.exists()) {
                                                            // mkdirs also creates the Minecraft packs folder, so
                                                            // the parent of archive_copy exists before the copy
                                                            // at tick 10.
                                                            unpackDir.mkdirs();
                                                        }
                                                        break;
                                                    case 10:
                                                        textP.setText(getResources().getString(R.string.dasufchikextar));
                                                        AssetManager am = getApplicationContext().getAssets();
                                                        InputStream in = null;
                                                        // If the asset cannot be opened, the trace is
                                                        // printed and in stays null, and it is still passed
                                                        // to the copy call below.
                                                        try {
                                                            in = am.open(archive);
                                                        } catch (IOException e) {
                                                            e.printStackTrace();
                                                        }
                                                        dasufchikcr_fi.dasufchikcr_fi(in, archive_copy.toString());
                                                        break;
                                                    case 40:
                                                        textP.setText(getResources().getString(R.string.dasufchikunparh));
                                                        // dasufchikunz strips each entry's top-level folder,
                                                        // so the archive's contents land directly in
                                                        // unpackDir; its Boolean result is not checked here.
                                                        dasufchikunz.dasufchikunz(packsDir.toString() + "/" + archive, unpackDir.toString());
                                                        break;
                                                    case 95:
                                                        textP.setText(getResources().getString(R.string.dasufchikdel));
                                                        // Removes only the copied archive; the unpacked
                                                        // files in unpackDir stay.
                                                        archive_copy.delete();
                                                        break;
                                                    case 100:
                                                        textP.setText(getResources().getString(R.string.dasufchikinscom));
                                                        // Hiding the bar also lets a later tap start a new
                                                        // install, since the guard before the thread depends
                                                        // on its visibility.
                                                        pb.setVisibility(View.GONE);
                                                        pathText.setVisibility(View.VISIBLE);
                                                        pathText.setText(path_help.toString());
                                                        break;
                                                }

                                            }
                                        });
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }

                            }

                        }).start();
                        break;
                    default:
                        // Shows the interstitial, then swaps in the fragment picked when the tap
                        // began.
                        interstitialAd.show();
                        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, currentFragment).commit();
                        break;
                }
            }
        });
    }
}
