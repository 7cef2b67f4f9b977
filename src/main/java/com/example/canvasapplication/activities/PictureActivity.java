/*
 * Shows a text screen where the user types into an edit field and picks a font from a two-column
 * grid; tapping a grid entry restyles the field and marks that entry as selected. onCreate binds
 * the views by hand, logs an analytics event, creates the interstitial helper and asks remote
 * config whether to load a banner. It then wires the next button and the image view and fills the
 * font list that the adapter was built with. onResume may show a rate-us dialog, depending on
 * shared AppUtils state, and back press goes through the interstitial helper, whose callback
 * performs the normal back action.
 */
package com.example.canvasapplication.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.BannerAdHelper;
import ads.InterstitialAdHelper;

import adapters.FontListAdapter;

import ar.artprojector.trace.drawing.paint.sketch.R;

import base.BaseActivity;

import com.example.canvasapplication.remote.AdsRemoteConfigModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.analytics.FirebaseAnalytics;

import config.RemoteConfigLoader;

import databinding.ActivityPictureBinding;

import fonts.FontDataLoader;

import gc.a;
import gc.l_2;

import java.util.ArrayList;
import java.util.Objects;

import model.FontItem;

import androidx.viewbinding.ViewBindings;

import utils.AppUtils;
import utils.ButtonClickAction;
import utils.RateUsDialog;
import utils.ViewClickAction;

public final class PictureActivity extends BaseActivity implements FontListAdapter.OnFontClickListener {
    /**
     * Is true for a fresh instance and turns false only when font loading succeeds, so the list is
     * filled at most once per instance.
     */
    public boolean firstLoad = true;
    public static final int DEFAULT_INDEX = 0;
    public InterstitialAdHelper interstitialAdManager;

    public FirebaseAnalytics analytics;
    public ActivityPictureBinding binding;

    /**
     * The adapter is built with this list and with this activity as its click listener; onCreate
     * fills the list after the adapter is attached to the grid.
     */
    public final ArrayList<FontItem> fontList = new ArrayList<>();
    public final FontListAdapter fontAdapter = new FontListAdapter(fontList, this);
    /**
     * Index of the last font applied to the edit field; it starts at 0.
     */
    public int selectedFontIndex;
    /**
     * Snapshot of the edit field's text, taken just before each font change.
     */
    public String currentText = "";

    @Override
    public void applyFont(FontItem font, int fontIndex, int position) {
        try {
            currentText = ((EditText) binding.editText).getText().toString();
            ((EditText) binding.editText).setTypeface(e1.f.a(this, fontIndex));
            selectedFontIndex = fontIndex;
            fontAdapter.selectedPosition = position;
            fontAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Failed to apply font", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bind the layout's views; the first missing view is reported by its ID
        View root = getLayoutInflater().inflate(R.layout.activity_picture, null, false);
        ActivityPictureBinding inflated = null;
        // missingId is set before each lookup, so when a lookup returns null it already names that
        // view; for example, an absent editText leaves missingId at R.id.editText.
        int missingId = R.id.adView;
        FrameLayout adView = (FrameLayout) ViewBindings.findChildViewById(root, R.id.adView);
        if (adView != null) {
            missingId = R.id.editText;
            EditText editText = (EditText) ViewBindings.findChildViewById(root, R.id.editText);
            if (editText != null) {
                missingId = R.id.materialCard;
                // The card is required to exist but is not passed into the binding.
                if ((MaterialCardView) ViewBindings.findChildViewById(root, R.id.materialCard) != null) {
                    missingId = R.id.materialNext;
                    MaterialButton materialNext = (MaterialButton) ViewBindings.findChildViewById(root, R.id.materialNext);
                    if (materialNext != null) {
                        missingId = R.id.materialcardView;
                        ImageView materialcardView = (ImageView) ViewBindings.findChildViewById(root, R.id.materialcardView);
                        if (materialcardView != null) {
                            missingId = R.id.recyclerViewTextFont;
                            RecyclerView recyclerViewTextFont = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recyclerViewTextFont);
                            if (recyclerViewTextFont != null) {
                                missingId = R.id.toolbar;
                                ConstraintLayout toolbar = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.toolbar);
                                if (toolbar != null) {
                                    inflated = new ActivityPictureBinding((ConstraintLayout) root, adView, editText,
                                            materialNext, materialcardView, recyclerViewTextFont, toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        if (inflated == null) {
            // Fails fast with the resource name of the first view that was not found, instead of
            // leaving binding null.
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
        binding = inflated;
        // root was inflated without a parent, so it becomes the whole content view here.
        setContentView((ConstraintLayout) root);

        analytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("text_screen", "text");
        // Logs a "text_screen" event whose "text_screen" parameter is "text".
        analytics.logEvent( "text_screen", bundle);

        try {
            // If construction throws, the field stays null, and showInterstitialThenExit then ends
            // in its own catch and toast instead of leaving the screen.
            interstitialAdManager = new InterstitialAdHelper();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Failed to initialize InterstitialAdClass", Toast.LENGTH_SHORT).show();
        }


        try{
            RemoteConfigLoader.fetchAdsConfig(this , new l_2() {
                @Override
                public Object e(Object obj) {
                    // The config arrives as a plain Object and is cast here.
                    AdsRemoteConfigModel adsRemoteConfigModel = (AdsRemoteConfigModel) obj;
                    if (AppUtils.shouldShowAds(PictureActivity.this)){
                        try{
                            // A banner loads only when AppUtils.shouldShowAds allows ads and the
                            // remote bannerText value is exactly 1.
                            if (adsRemoteConfigModel.getBannerText().getValue()==1) {
                                String str = getString(R.string.bannerText);
                                FrameLayout frameLayout = (FrameLayout) binding.adView;
                                BannerAdHelper.loadBanner(PictureActivity.this, str, frameLayout);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(PictureActivity.this, "Failed to load banner ad", Toast.LENGTH_SHORT).show();
                        }
                    }

                    return yb.f.a;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Failed to get remote config IDs", Toast.LENGTH_SHORT).show();
        }


        // The next button and the image view each get a click action bound to this activity.
        AppUtils.setClickAction(new ButtonClickAction(3, this), (MaterialButton) binding.materialNext);
        ((RecyclerView) binding.recyclerViewTextFont).setLayoutManager(new GridLayoutManager(this, 2));
        ((RecyclerView) binding.recyclerViewTextFont).setAdapter(fontAdapter);


        if (firstLoad) {
            try {
                // Fills fontList in place; firstLoad is cleared only if this call returns
                // normally.
                FontDataLoader.loadTextFonts(fontList);
                firstLoad = false;
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Failed to load text font data", Toast.LENGTH_SHORT).show();
            }
        }

        AppUtils.setClickAction(new ViewClickAction(4, this), (ImageView) binding.materialcardView);

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Objects.equals tolerates a null previousScreen, so this branch is skipped when no
            // screen was recorded.
            if (Objects.equals(AppUtils.previousScreen, "CameraActivity")) {
                SharedPreferences sharedPreferences = AppUtils.preferences;
                // With no preferences available, shown is null, and the check below treats it as
                // already shown, so no dialog appears.
                Boolean shown = sharedPreferences != null ? Boolean.valueOf(sharedPreferences.getBoolean("rate_us_dialog_shown", false)) : null;
                AppUtils.rateUsDialogShown = shown;
                Log.d("appuser", "onResume: " + shown);
                // The dialog appears only when the stored flag is explicitly false.
                if (Objects.equals(AppUtils.rateUsDialogShown, Boolean.FALSE)) {
                    RateUsDialog.show(new RateUsDialog(this));
                }
                // Clearing the marker means the check runs once per return from the camera screen,
                // not on every resume.
                AppUtils.previousScreen = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Failed to resume activity properly", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onBackPressed() {
        try {
            // Leaving the screen is delegated, so the default back action does not run here
            // directly.
            showInterstitialThenExit();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Failed to handle back press", Toast.LENGTH_SHORT).show();
        }
    }

    public void showInterstitialThenExit() {
        try {
            InterstitialAdHelper interstitialAdHelper = this.interstitialAdManager;
            interstitialAdHelper.showAd(this, new a() {
                public Object a() {
                    // Calls the superclass back handling, because calling this class's override
                    // would route through showInterstitialThenExit again.
                    PictureActivity.super.onBackPressed();
                    return yb.f.a;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Failed to show interstitial ad", Toast.LENGTH_SHORT).show();
        }
    }

}
