/*
 * Main screen with a toolbar, a banner ad and a two-tab pager for add and delete, whose tabs and
 * pages are kept in step. An interstitial is loaded on creation. Pressing back shows it if it has
 * loaded, and closing it leads to ExitActivity; otherwise back goes straight to ExitActivity.
 * Either way Home finishes, so ExitActivity takes its place. An integer extra can choose the page
 * shown first.
 */
package black.orange.truedialer.caller.widget.corner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.design.widget.TabLayout.TabLayoutOnPageChangeListener;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import black.orange.truedialer.caller.widget.corner.R;
import black.orange.truedialer.caller.widget.corner.adapter.AddDeletePagerAdapter;
import black.orange.truedialer.caller.widget.corner.constants.ActionConstants;

import com.google.android.gms.ads.AdView;

public class Home extends AppCompatActivity {

  /**
   * Index of the page to open; it stays 0 unless the launching intent carries the tab extra.
   */
  int selectedTab;
  TabLayout tabLayout;
  ViewPager viewPager;
  Toolbar toolbar;
  FragmentPagerAdapter pagerAdapter;
  private com.google.android.gms.ads.InterstitialAd interstitialAd;

  private void setupAds() {
    AdView mAdView = (AdView) findViewById(R.id.banner_ad);
    mAdView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());

    // A new interstitial is created on each onCreate. onBackPressed reads it, so setupAds must run
    // before back can be handled.
    interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
    interstitialAd.setAdUnitId(getString(R.string.intrestial));
    interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    interstitialAd.setAdListener(new HomeAdListener(this));

  }

  @Override
  public void onBackPressed() {

    // If the ad has not loaded, the user goes straight to ExitActivity. If it has,
    // HomeAdListener.onAdClosed makes the same move after the ad is dismissed.
    if (interstitialAd.isLoaded()) {
      interstitialAd.show();
    } else {
      startActivity(new Intent(this, ExitActivity.class));
      finish();
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.contact_list_activity);
    // setupAds runs after setContentView because it looks up the banner view in this layout.
    setupAds();
    toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);

    if (getIntent().hasExtra(ActionConstants.tabSelect)) {
      selectedTab = getIntent().getExtras().getInt(ActionConstants.tabSelect);
    }

    viewPager = (ViewPager) findViewById(R.id.pager);
    pagerAdapter = new AddDeletePagerAdapter(getSupportFragmentManager(), this);
    viewPager.setAdapter(pagerAdapter);

    tabLayout = (TabLayout) findViewById(R.id.main_tab_layout);
    tabLayout.addTab(tabLayout.newTab().setText(R.string.orange_tab_add));
    tabLayout.addTab(tabLayout.newTab().setText(R.string.orange_tab_delete));
    tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    tabLayout.setupWithViewPager(viewPager);

    viewPager.addOnPageChangeListener(new TabLayoutOnPageChangeListener(tabLayout));
    // Selecting the page also selects the matching tab, through the page-change listener added
    // above.
    viewPager.setCurrentItem(selectedTab);

  }
}
