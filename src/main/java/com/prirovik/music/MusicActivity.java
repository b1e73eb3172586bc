/*
 * Shows tabs of music categories and local audio. Tapping a category or the title bar's image
 * slides a detail or search fragment in over the main container. The back key slides that fragment
 * out, or closes the screen when none is open. The activity listens on the event Bus from initTabs
 * until onDestroy, which is how a chosen track arrives and ends the activity.
 */
package com.prirovik.music;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.prirovik.events.Bus;
import com.prirovik.music.beans.AudioCategory;
import com.prirovik.music.events.StopPlaybackEvent;
import com.prirovik.music.events.AudioChosenEvent;
import com.prirovik.music.fragments.CategoryFragment;
import com.prirovik.music.fragments.DetailFragment;
import com.prirovik.music.fragments.DubsCategoryFragment;
import com.prirovik.music.fragments.DubsFragment;
import com.prirovik.music.fragments.LocalFragment;
import com.prirovik.music.fragments.MusicCategoryFragment;
import com.prirovik.music.fragments.MusicFragment;
import com.prirovik.music.fragments.SearchMusicFragment;
import com.prirovik.music.utils.MusicPrefs;
import com.prirovik.music.widgets.MusicBackColorTitleBar;
import com.prirovik.widgets.tab.TabFragment;
import com.prirovik.widgets.tab.TabView;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a track and returns it to the caller of start(). The caller receives RESULT_OK with the
 * "MUSIC" extra when an AudioChosenEvent arrives.
 */
public class MusicActivity extends AppCompatActivity implements CategoryFragment.OnCategoryClickListener {

    protected MusicBackColorTitleBar titleBar;

    protected LinearLayout containerLayout;

    protected LinearLayout detailContainer;

    protected TabView tabView;

    /**
     * Non-null exactly while a detail or search panel is open; onBackPressed relies on this to
     * decide between closing the panel and finishing.
     */
    protected DetailFragment detailFragment;


    /**
     * The caller gets the outcome in its onActivityResult under the same requestCode.
     */
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, MusicActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound first because initTabs calls setup on tabView.
        initAll();
    }

    private void initAll(){
        initViews();
        initTabs();
    }

    private void initViews(){
        setContentView(R.layout.activity_music);
        titleBar = (MusicBackColorTitleBar) findViewById(R.id.main_title_bar);

        titleBar.setBackClickListener(new MusicBackColorTitleBar.OnBackClickListener() {
            @Override
            public void onBack(View view) {
                onBackPressed();
            }
        });

        titleBar.setImageClickListener(new MusicBackColorTitleBar.OnImageClickListener() {
            @Override
            public void onImageClick(View view) {
                openSearch();
            }
        });
        if (MusicPrefs.isCustomTitleEnabled()) {
            titleBar.enableCustomTitle();
            titleBar.setCustomTitle(getString(R.string.main_pick_up_music_title), MusicPrefs.getCustomTitleStyle());
        } else {
            titleBar.setTitle(getString(R.string.main_pick_up_music_title));
        }
        containerLayout = (LinearLayout) findViewById(R.id.main_container);
        tabView = (TabView) findViewById(R.id.main_tab_view);
        detailContainer = (LinearLayout) findViewById(R.id.detail_container);
    }

    private void initTabs(){
        Bus.registerListener(this);
        // The music-category tab stays selected first in both layouts. With dubs enabled the tabs
        // are dubs, music, local and index 1 is music; otherwise they are music, local and index 0
        // is music.
        int selectedIndex = 0;
        List<TabFragment> fragments = new ArrayList<>();

        if(MusicPrefs.isDubsEnabled()){
            fragments.add(DubsCategoryFragment.newInstance());
            selectedIndex = 1;
        }

        fragments.add(MusicCategoryFragment.newInstance());
        fragments.add(LocalFragment.newInstance());

        tabView.setup(this,fragments.toArray(new TabFragment[fragments.size()]), selectedIndex);
    }

    @Override
    public void onCategoryClick(AudioCategory category, CategoryFragment fragment) {

        // Any other CategoryFragment subtype leaves detailFragment at its current value, which is
        // then placed in the container again.
        if(fragment instanceof MusicCategoryFragment){
            detailFragment = MusicFragment.newInstance(category);
        }else if(fragment instanceof DubsCategoryFragment){
            detailFragment = DubsFragment.newInstance(category);
        }

        // The container must be made visible first, since closeDetail leaves it INVISIBLE after
        // its slide-out.
        detailContainer.setVisibility(View.VISIBLE);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.detail_container, detailFragment);
        ft.commit();

        final Animation ani = AnimationUtils.loadAnimation(this, R.anim.music_open_main);
        containerLayout.startAnimation(ani);
        final Animation detailAni = AnimationUtils.loadAnimation(this, R.anim.music_open_category);
        // The main container is hidden when the detail animation ends, not when its own animation
        // ends, so it stays drawn until the detail panel fully covers it.
        detailAni.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                containerLayout.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        detailContainer.startAnimation(detailAni);

        // Posted on the Bus whenever a panel opens, so that any audio playing in the list stops.
        new StopPlaybackEvent().post();
    }

    /**
     * Follows the same open sequence as onCategoryClick, with a search fragment instead of a
     * category list.
     */
    public void openSearch() {
        detailContainer.setVisibility(View.VISIBLE);
        detailFragment = SearchMusicFragment.newInstance();

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.detail_container, detailFragment);
        ft.commit();

        final Animation ani = AnimationUtils.loadAnimation(this, R.anim.music_open_main);
        containerLayout.startAnimation(ani);
        final Animation detailAni = AnimationUtils.loadAnimation(this, R.anim.music_open_category);
        detailAni.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                containerLayout.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        detailContainer.startAnimation(detailAni);

        new StopPlaybackEvent().post();
    }

    @Override
    public void onBackPressed() {
        if(detailFragment != null){
            closeDetail();
        }else {
            finish();
        }
    }

    /**
     * close is called on the fragment before the reference is dropped. The fragment itself stays
     * in the container until the next open replaces it; only the container is hidden.
     */
    private void closeDetail(){
        detailFragment.close();
        detailFragment = null;
        // Open animations still running are cleared, and the main container is shown again before
        // the close animations start, because the open animation's end callback hid it.
        detailContainer.clearAnimation();
        containerLayout.clearAnimation();
        containerLayout.setVisibility(View.VISIBLE);

        final Animation ani = AnimationUtils.loadAnimation(this, R.anim.music_close_main);
        containerLayout.startAnimation(ani);

        final Animation detailAni = AnimationUtils.loadAnimation(this, R.anim.music_close_category);
        detailAni.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                detailContainer.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        detailContainer.startAnimation(detailAni);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches the registration in initTabs, so the destroyed activity no longer
        // receives Bus events.
        Bus.unregisterListener(this);
        // Frees Glide's in-memory image cache when the picker closes.
        Glide.get(this).clearMemory();
    }

    /**
     * Called by the Bus for the listener registered in initTabs. It ends the activity whether or
     * not a detail panel is open.
     */
    public void onEventMainThread(AudioChosenEvent event) {

        Intent intent = new Intent();
        intent.putExtra("MUSIC", event.getMusic());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

}
