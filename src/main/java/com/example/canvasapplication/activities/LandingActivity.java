/*
 * Builds the landing screen: it inflates the layout, checks that each required view exists, binds
 * them, and shows a two-column grid of eleven drawing categories. A remote config callback decides
 * whether a native ad is loaded into the small ad card, with a shimmer placeholder shown while it
 * loads. A category click logs an analytics event under an English category name, hides the ad
 * card and hands the title to CategoryCoroutine. The card is shown again by onBackStackChanged
 * when the list it reads is empty. The back press and the category dialog are handed to action
 * objects, and callSuperOnBackPressed gives outside code a way to run the platform back behaviour.
 * onCreate must assign binding and firebaseAnalytics before any callback runs, because the
 * callbacks read both fields.
 */
package com.example.canvasapplication.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import ar.artprojector.trace.drawing.paint.sketch.R;

import c2.FragmentManager;
import c2.n_2;

import c5.ShimmerLayoutBinding;
import c5.ActivityLandingBinding;

import com.example.canvasapplication.remote.AdsRemoteConfigModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import e5.BaseActivity;

import a5.InterstitialAdHelper;
import a5.NativeAdLoader;

import f5.RemoteConfigLoader;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

import oc.x_2;

import sc.m_2;

import x4.ViewClickAction;
import x4.AppUtils;

import y4.BackPressedAction;
import y4.CategoryDialogAction;
import y4.AdLoadSuccessListener;
import y4.AdLoadFailureListener;

import kotlin.Unit;
import kotlin.Pair;

import kotlin.jvm.functions.Function1;

import z4.CategoryAdapter;

public final class LandingActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener {
    /**
     * Assigned once in onCreate, after every required view has been found. The remote config
     * callback, the category click callback and onBackStackChanged all read it, so none of them
     * may run before onCreate has stored it.
     */
    public ActivityLandingBinding binding;
    public static final int DEFAULT_VALUE = 0;
    public InterstitialAdHelper interstitialAdHelper;
    /**
     * Obtained in onCreate before the adapter is built, because the CategoryAdapter constructor
     * receives it and the category click callback logs through it.
     */
    public FirebaseAnalytics firebaseAnalytics;

    /**
     * The order of steps matters. The views are bound first, then analytics is set up, then the
     * callbacks that use both are registered, and the activity is added as a listener last.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated with no parent and attachToRoot false, and is attached only by
        // setContentView further down. The binding casts this root to ConstraintLayout, so the
        // root of the layout has to be a ConstraintLayout.
        View root = getLayoutInflater().inflate(R.layout.activity_landing, null, false);

        // Look up every view of the layout; missingId names the one that could not be found
        ActivityLandingBinding binding = null;
        // missingId is updated just before each lookup, so when the chain stops it names the first
        // view that is absent. For example, if adFrame is found but adView is not, missingId stays
        // R.id.adView, binding stays null and the exception reports that id.
        int missingId = R.id.adFrame;
        FrameLayout adFrame = (FrameLayout) ViewBindings.findChildViewById(root, R.id.adFrame);
        if (adFrame != null) {
            missingId = R.id.adView;
            // adView, fragment_container and toolbar are only checked for presence. They are not
            // passed to ActivityLandingBinding, so code that needs them must look them up again.
            if ((FrameLayout) ViewBindings.findChildViewById(root, R.id.adView) != null) {
                missingId = R.id.fragment_container;
                if ((FrameLayout) ViewBindings.findChildViewById(root, R.id.fragment_container) != null) {
                    missingId = R.id.materialcardView;
                    ImageView materialcardView = (ImageView) ViewBindings.findChildViewById(root, R.id.materialcardView);
                    if (materialcardView != null) {
                        missingId = R.id.rvCatogeries;
                        RecyclerView rvCatogeries = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rvCatogeries);
                        if (rvCatogeries != null) {
                            missingId = R.id.shimmer;
                            View shimmerView = ViewBindings.findChildViewById(root, R.id.shimmer);
                            if (shimmerView != null) {
                                // The shimmer view has its own nested binding. Its
                                // shimmerContainer is what the remote config callback later makes
                                // visible.
                                ShimmerLayoutBinding shimmer = ShimmerLayoutBinding.bind(shimmerView);
                                missingId = R.id.smallAdCard;
                                CardView smallAdCard = (CardView) ViewBindings.findChildViewById(root, R.id.smallAdCard);
                                if (smallAdCard != null) {
                                    missingId = R.id.toolbar;
                                    if ((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.toolbar) != null) {
                                        binding = new ActivityLandingBinding((ConstraintLayout) root, adFrame,
                                                materialcardView, rvCatogeries, shimmer, smallAdCard);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any missing view leaves binding null, and the resource name of missingId is appended to
        // the message. The screen then fails before setContentView, so no partly bound layout is
        // ever shown.
        if (binding == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
        this.binding = binding;
        // setContentView runs only after the binding check has passed, and it uses the same root
        // the binding holds, so every view in the binding is the one on screen.
        setContentView(root);

        this.interstitialAdHelper = new InterstitialAdHelper();

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        this.firebaseAnalytics = firebaseAnalytics;

        ImageView materialcardView = binding.materialcardView;
        AppUtils.setOnClick(new ViewClickAction(3, this), materialcardView);

        // RemoteConfigLoader invokes this one-argument callback with the loaded config. The cast
        // expects an AdsRemoteConfigModel, so any other argument type would throw a
        // ClassCastException.
        final class RemoteConfigCallback extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                AdsRemoteConfigModel remoteConfig = (AdsRemoteConfigModel) obj;
                LandingActivity activity = LandingActivity.this;
                // Both conditions must hold: AppUtils.canShowAds must allow ads and
                // categoriesMainNative must equal 1. With any other value, such as 0, this
                // callback changes nothing, and the shimmer and card keep whatever visibility they
                // already had.
                if (AppUtils.canShowAds(activity) && remoteConfig.getCategoriesMainNative().getValue() == 1) {
                    if (AppUtils.canShowAds(activity)) {
                        ActivityLandingBinding binding = activity.binding;
                        ShimmerFrameLayout shimmerContainer = (ShimmerFrameLayout) binding.shimmer.shimmerContainer;
                        // The shimmer placeholder and the card are made visible before the load
                        // starts. The outcome of the load goes to the two listeners, each of which
                        // receives this activity.
                        shimmerContainer.setVisibility(View.VISIBLE);
                        activity.binding.smallAdCard.setVisibility(View.VISIBLE);
                        // The ad unit id comes from a string resource. Remote config only switches
                        // the ad on or off.
                        String categoriesMainNativeId =
                                activity.getString(R.string.categoriesMainNative);
                        NativeAdLoader.load(activity, categoriesMainNativeId, new AdLoadSuccessListener(activity), new AdLoadFailureListener(activity));
                    } else {
                        activity.binding.smallAdCard.setVisibility(View.GONE);
                    }
                }
                // Function1 has to return an object, so Unit.INSTANCE stands in for no result.
                return Unit.INSTANCE;
            }

            RemoteConfigCallback() {
                // The argument 1 declares the arity of this Lambda, which matches the single
                // config argument of invoke.
                super(1);
            }
        }

        // The callback may arrive after onCreate has returned. It reads only binding, which has
        // already been assigned at this point.
        RemoteConfigLoader.load((BaseActivity) this, new RemoteConfigCallback());

        // The grid has two columns, so the eleven category tiles fill six rows and the last row
        // holds one tile.
        this.binding.rvCatogeries.setLayoutManager(new GridLayoutManager(this, 2));

        // The adapter hands this callback the clicked category as a String. That title comes from
        // string resources and so follows the device locale.
        final class CategoryClickCallback extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                String title = (String) obj;
                LandingActivity activity = LandingActivity.this;

                // Map the localized category title to the analytics event name
                String eventName = "Chibi";
                // The switch compares String.hashCode values first, and each case then calls
                // equals to guard against other titles that share a hash. For example, "Cafe"
                // hashes to 67·31³ + 97·31² + 102·31 + 101 = 2092477, which matches that case and
                // sets "Cafe". eventName starts as "Chibi", so a title that matches no case is
                // logged under that name.
                switch (title.hashCode()) {
                    case -2144364692:
                        if (title.equals("\u0627\u0644\u0639\u0637\u0644\u0627\u062a")) eventName = "Holiday";
                        break;
                    case -2136497049:
                        if (title.equals("\u0627\u0644\u0641\u0648\u0627\u0643\u0647")) eventName = "Fruits";
                        break;
                    case -2132981584:
                        if (title.equals("\u0627\u0644\u0645\u0642\u0627\u0647\u064a")) eventName = "Cafe";
                        break;
                    case -2070315904:
                        if (title.equals("\u091a\u093f\u092c\u093f\u0938")) eventName = "Chibi";
                        break;
                    case -2024652143:
                        if (title.equals("Unic\u00f3rnios")) eventName = "Super Heroes";
                        break;
                    case -1857161900:
                        if (title.equals("V\u00e9hicules")) eventName = "Vehicles";
                        break;
                    case -1819700974:
                        if (title.equals("Shapes")) eventName = "Shapes";
                        break;
                    case -1712814671:
                        if (title.equals("\u0627\u0644\u0645\u0631\u0643\u0628\u0627\u062a")) eventName = "Vehicles";
                        break;
                    case -1621379828:
                        if (title.equals("Vacances")) eventName = "Holiday";
                        break;
                    case -1538408392:
                        if (title.equals("Holiday")) eventName = "Holiday";
                        break;
                    case -1277063053:
                        if (title.equals("Pahlawan Super")) eventName = "Super Heroes";
                        break;
                    case -1082668538:
                        if (title.equals("P\u00e1ssaros")) eventName = "Birds";
                        break;
                    case -939764571:
                        if (title.equals("\u30e6\u30cb\u30b3\u30fc\u30f3")) eventName = "Super Heroes";
                        break;
                    case -754233899:
                        if (title.equals("Sayuran")) eventName = "Vegetables";
                        break;
                    case -687767603:
                        if (title.equals("Kendaraan")) eventName = "Vehicles";
                        break;
                    case -662551248:
                        if (title.equals("\u0627\u0644\u062d\u064a\u0648\u0627\u0646\u0627\u062a")) eventName = "Animals";
                        break;
                    case -623555461:
                        if (title.equals("\u0627\u0644\u0632\u0647\u0648\u0631")) eventName = "Flowers";
                        break;
                    case -623403623:
                        if (title.equals("\u0627\u0644\u0637\u064a\u0648\u0631")) eventName = "Birds";
                        break;
                    case -551759087:
                        if (title.equals("\u062a\u0634\u064a\u0628\u064a\u0633")) eventName = "Chibi";
                        break;
                    case 24418:
                        if (title.equals("\u5f62")) eventName = "Shapes";
                        break;
                    case 33457:
                        if (title.equals("\u82b1")) eventName = "Flowers";
                        break;
                    case 40165:
                        if (title.equals("\u9ce5")) eventName = "Birds";
                        break;
                    case 44867:
                        if (title.equals("\uaf43")) eventName = "Flowers";
                        break;
                    case 49352:
                        if (title.equals("\uc0c8")) eventName = "Birds";
                        break;
                    case 75111:
                        if (title.equals("\u092b\u0932")) eventName = "Fruits";
                        break;
                    case 653556:
                        if (title.equals("\u4f11\u65e5")) eventName = "Holiday";
                        break;
                    case 686644:
                        if (title.equals("\u52d5\u7269")) eventName = "Animals";
                        break;
                    case 1190862:
                        if (title.equals("\u91ce\u83dc")) eventName = "Vegetables";
                        break;
                    case 1423872:
                        if (title.equals("\uacfc\uc77c")) eventName = "Fruits";
                        break;
                    case 1475203:
                        if (title.equals("\ub3d9\ubb3c")) eventName = "Animals";
                        break;
                    case 1531881:
                        if (title.equals("\ubaa8\uc591")) eventName = "Shapes";
                        break;
                    case 1619528:
                        if (title.equals("\uc57c\ucc44")) eventName = "Vegetables";
                        break;
                    case 1667233:
                        if (title.equals("\ucc28\ub7c9")) eventName = "Vehicles";
                        break;
                    case 1692580:
                        if (title.equals("\uce74\ud398")) eventName = "Cafe";
                        break;
                    case 1758920:
                        if (title.equals("\ud734\uc77c")) eventName = "Holiday";
                        break;
                    case 2092477:
                        if (title.equals("Cafe")) eventName = "Cafe";
                        break;
                    case 2329973:
                        if (title.equals("\u092a\u0936\u0941")) eventName = "Animals";
                        break;
                    case 2330805:
                        if (title.equals("Kafe")) eventName = "Cafe";
                        break;
                    case 2331291:
                        if (title.equals("\u092b\u0942\u0932")) eventName = "Flowers";
                        break;
                    case 12373085:
                        if (title.equals("\u30ab\u30d5\u30a7")) eventName = "Cafe";
                        break;
                    case 12394183:
                        if (title.equals("\u30c1\u30d3\u30b9")) eventName = "Chibi";
                        break;
                    case 19687350:
                        if (title.equals("\u4e57\u308a\u7269")) eventName = "Vehicles";
                        break;
                    case 50459824:
                        if (title.equals("\uc720\ub2c8\ucf58")) eventName = "Super Heroes";
                        break;
                    case 52323640:
                        if (title.equals("\uce58\ube44\uc2a4")) eventName = "Chibi";
                        break;
                    case 64193210:
                        if (title.equals("Birds")) eventName = "Birds";
                        break;
                    case 64546933:
                        if (title.equals("Bunga")) eventName = "Flowers";
                        break;
                    case 64870994:
                        if (title.equals("Caf\u00e9s")) eventName = "Cafe";
                        break;
                    case 65078219:
                        if (title.equals("Chibi")) eventName = "Chibi";
                        break;
                    case 69619879:
                        if (title.equals("Hewan")) eventName = "Animals";
                        break;
                    case 71127233:
                        if (title.equals("\u0906\u0915\u093e\u0930")) eventName = "Shapes";
                        break;
                    case 71622543:
                        if (title.equals("\u0915\u0948\u092b\u0947")) eventName = "Cafe";
                        break;
                    case 72180381:
                        if (title.equals("\u092a\u0902\u091b\u0940")) eventName = "Birds";
                        break;
                    case 72566648:
                        if (title.equals("\u0935\u093e\u0939\u0928")) eventName = "Vehicles";
                        break;
                    case 80804515:
                        if (title.equals("Tiere")) eventName = "Animals";
                        break;
                    case 86853614:
                        if (title.equals("V\u00f6gel")) eventName = "Birds";
                        break;
                    case 93419666:
                        if (title.equals("Vegetables")) eventName = "Vegetables";
                        break;
                    case 200465185:
                        if (title.equals("Einh\u00f6rner")) eventName = "Super Heroes";
                        break;
                    case 213718392:
                        if (title.equals("Oiseaux")) eventName = "Birds";
                        break;
                    case 237943081:
                        if (title.equals("\u0627\u0644\u062d\u064a\u0627\u0629 \u0627\u0644\u0628\u0631\u064a\u0629")) eventName = "Super Heroes";
                        break;
                    case 249912733:
                        if (title.equals("Feriados")) eventName = "Holiday";
                        break;
                    case 384853118:
                        if (title.equals("\u30d5\u30eb\u30fc\u30c4")) eventName = "Fruits";
                        break;
                    case 716199069:
                        if (title.equals("\u090f\u0915 \u0915\u0949\u0930\u094d\u0928")) eventName = "Super Heroes";
                        break;
                    case 771736835:
                        if (title.equals("Fahrzeuge")) eventName = "Vehicles";
                        break;
                    case 807717242:
                        if (title.equals("Animais")) eventName = "Animals";
                        break;
                    case 807717335:
                        if (title.equals("Animals")) eventName = "Animals";
                        break;
                    case 807717619:
                        if (title.equals("Animaux")) eventName = "Animals";
                        break;
                    case 898853208:
                        if (title.equals("Flowers")) eventName = "Flowers";
                        break;
                    case 926258486:
                        if (title.equals("\u0938\u092c\u094d\u091c\u093f\u092f\u093e\u0901")) eventName = "Vegetables";
                        break;
                    case 968371038:
                        if (title.equals("\u091b\u0941\u091f\u094d\u091f\u093f\u092f\u093e\u0901")) eventName = "Holiday";
                        break;
                    case 1200251686:
                        if (title.equals("Fr\u00fcchte")) eventName = "Fruits";
                        break;
                    case 1205144112:
                        if (title.equals("L\u00e9gumes")) eventName = "Vegetables";
                        break;
                    case 1240379053:
                        if (title.equals("Super Heroes")) eventName = "Super Heroes";
                        break;
                    case 1586554976:
                        if (title.equals("Ve\u00edculos")) eventName = "Vehicles";
                        break;
                    case 1681969850:
                        if (title.equals("Buah-buahan")) eventName = "Fruits";
                        break;
                    case 1830967151:
                        if (title.equals("Liburan")) eventName = "Holiday";
                        break;
                    case 1831712320:
                        if (title.equals("Licorne")) eventName = "Super Heroes";
                        break;
                    case 1927794271:
                        if (title.equals("\u0627\u0644\u062e\u0636\u0631\u0648\u0627\u062a")) eventName = "Vegetables";
                        break;
                    case 1986191807:
                        if (title.equals("Bentuk")) eventName = "Shapes";
                        break;
                    case 1992857771:
                        if (title.equals("Blumen")) eventName = "Flowers";
                        break;
                    case 2001088047:
                        if (title.equals("Burung")) eventName = "Birds";
                        break;
                    case 2017424904:
                        if (title.equals("Chibis")) eventName = "Chibi";
                        break;
                    case 2047022532:
                        if (title.equals("Vegetais")) eventName = "Vegetables";
                        break;
                    case 2078849767:
                        if (title.equals("Vehicles")) eventName = "Vehicles";
                        break;
                    case 2100816511:
                        if (title.equals("Ferien")) eventName = "Holiday";
                        break;
                    case 2106905815:
                        if (title.equals("Fleurs")) eventName = "Flowers";
                        break;
                    case 2107200439:
                        if (title.equals("Flores")) eventName = "Flowers";
                        break;
                    case 2110055446:
                        if (title.equals("Formas")) eventName = "Shapes";
                        break;
                    case 2110055565:
                        if (title.equals("Formen")) eventName = "Shapes";
                        break;
                    case 2110055570:
                        if (title.equals("Formes")) eventName = "Shapes";
                        break;
                    case 2112912127:
                        if (title.equals("Fruits")) eventName = "Fruits";
                        break;
                    case 2112922109:
                        if (title.equals("Frutas")) eventName = "Fruits";
                        break;
                    case 2129438399:
                        if (title.equals("Gem\u00fcse")) eventName = "Vegetables";
                        break;
                    case 2130194834:
                        if (title.equals("\u0627\u0644\u0623\u0634\u0643\u0627\u0644")) eventName = "Shapes";
                        break;
                    default:
                        break;
                }
                // The bundle carries the same resolved name under category_name. Both the event
                // name and its parameter are therefore locale-independent.
                Bundle bundle = new Bundle();

                bundle.putString("category_name", eventName);
                FirebaseAnalytics firebaseAnalytics = activity.firebaseAnalytics;
                // Because each localized title has been mapped to one English name, the same
                // category logs under one event in every language.
                firebaseAnalytics.logEvent(eventName, bundle);
                ActivityLandingBinding binding = activity.binding;
                // The card stays hidden until onBackStackChanged finds an empty list and shows it
                // again.
                binding.smallAdCard.setVisibility(View.GONE);
                Log.d("TAGCLICK", "onCreate: adapter Clicked ");
                // The clicked title and this activity are passed into a new CategoryCoroutine,
                // together with a null third argument.
                w6.a.z(x_2.a(m_2.a), null, new CategoryCoroutine(title, activity, null), 3);
                return Unit.INSTANCE;
            }

            CategoryClickCallback() {
                super(1);
            }
        }

        CategoryClickCallback onClick = new CategoryClickCallback();

        // The order of these eleven pairs sets the order of the tiles in the grid. Each pair joins
        // a localized title with its drawable, and the localized title is why the click callback
        // has to map many spellings back to one English name.
        CategoryAdapter adapter = new CategoryAdapter(f9.a.Y(new Pair[]{
                new Pair(getString(R.string.animals), R.drawable.img_lion),
                new Pair(getString(R.string.chibis), R.drawable.img_chibi),
                new Pair(getString(R.string.birds), R.drawable.img_bird),
                new Pair(getString(R.string.flowers), R.drawable.img_sunflower),
                new Pair(getString(R.string.vegetables), R.drawable.img_vegetable),
                new Pair(getString(R.string.shapes), R.drawable.img_shapes),
                new Pair(getString(R.string.vehicles), R.drawable.img_vehicle),
                new Pair(getString(R.string.holidays), R.drawable.img_holiday),
                new Pair(getString(R.string.cafes), R.drawable.img_cafe),
                new Pair(getString(R.string.fruits), R.drawable.img_fruits),
                new Pair(getString(R.string.unicorns), R.drawable.img_unicorn)
        }), this.firebaseAnalytics, onClick);

        this.binding.rvCatogeries.setAdapter(adapter);
        FragmentManager supportFragmentManager = getSupportFragmentManager();

        // The list in k is created on first use, so the add below cannot meet a null list.
        if (supportFragmentManager.k == null) {
            supportFragmentManager.k = new ArrayList<>();
        }
        // The activity is appended as an OnBackStackChangedListener, which is how
        // onBackStackChanged below gets called.
        supportFragmentManager.k.add(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Each time the activity pauses, the static AppUtils.pendingAction is cleared, so any
        // value stored there does not outlive this pause.
        AppUtils.pendingAction = null;
    }

    @Override
    public final void onBackStackChanged() {
        ArrayList<c2.a> backStack = getSupportFragmentManager().d;
        // A null list counts as size 0, so the card is shown both when the list is empty and when
        // it was never created.
        if ((backStack != null ? backStack.size() : 0) == 0) {
            this.binding.smallAdCard.setVisibility(View.VISIBLE);
        }
    }

    /**
     * super.onBackPressed is not called here. The default back handling runs only if
     * callSuperOnBackPressed is invoked, for example by the BackPressedAction that is given this
     * activity.
     */
    @Override
    public final void onBackPressed() {
        w6.a.z(x_2.a(m_2.a), null, new BackPressedAction(this, null), 3);
    }

    /**
     * The method is static and takes the activity explicitly. It passes the activity and the item
     * into a CategoryDialogAction.
     */
    public static final void showCategoryDialog(LandingActivity landingActivity, n_2 item) {
        w6.a.z(x_2.a(m_2.a), null, new CategoryDialogAction(landingActivity, item, null), 3);
    }

    /**
     * Java permits super.onBackPressed only inside this class. This public static bridge, together
     * with the private wrapper below, lets other classes run the platform back behaviour and skip
     * the override above.
     */
    public static final void callSuperOnBackPressed(LandingActivity landingActivity) {
        landingActivity.superOnBackPressed();
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
