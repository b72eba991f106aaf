/*
 * Hosts two tab pages, a news list and a homework list, in the circleList_layout container, and
 * switches between them from a radio group in the title bar. onCreateView binds the views, then
 * initFragView gets the child fragment manager and installs the switch listener, and then
 * initFirstFragment shows the news page. That order matters because initFirstFragment uses the
 * manager. Pages are created on first use and afterwards only hidden or shown, so each keeps its
 * state across switches. The publish button is visible only with the news page and requires a
 * login.
 */
package com.daltedor.yixiuge.view.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.utils.ACache;
import com.daltedor.yixiuge.internal.components.HomeFragComponent;
import com.daltedor.yixiuge.view.activity.PublishActivity;

public class CircleFragment extends BaseFragment {
    private NewsFragment newsFragment;
    private HomeWorkFragment homeWorkFragment;
    @Bind( R.id.title_layout )
    RelativeLayout titleLayout;
    @Bind( R.id.title_rg )
    RadioGroup radioGroup;
    @Bind( R.id.imgBtn_publish )
    ImageButton imgBtn_publish;
    private Context mContext;
    ACache aCache = null;

    public static CircleFragment newInstance( Bundle bundle ) {
        CircleFragment circleFragment = new CircleFragment();
        circleFragment.setArguments( bundle );
        return circleFragment;
    }

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        getComponent( HomeFragComponent.class ).inject( this );
        mContext = getActivity();
        aCache = ACache.get( mContext );
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        View view = inflater.inflate( R.layout.main_circle_frag, null );
        ButterKnife.bind( this, view );
        initFragView();
        initFirstFragment();
        return view;
    }

    /**
     * Set once in initFragView and reused, because both the switch listener and initFirstFragment
     * need it.
     */
    private FragmentManager mFmanager = null;

    private void initFragView() {
        if ( mFmanager == null ) {
            // Uses this fragment's child manager, so the tab fragments follow this fragment's
            // view and lifecycle.
            mFmanager = getChildFragmentManager();
        }
        // The title bar's top padding comes from the base class's marginTopValue().
        int marginTop = marginTopValue();
        titleLayout.setPadding( 0, marginTop, 0, 0 );
        radioGroup.setOnCheckedChangeListener( new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged( RadioGroup group, int checkId ) {
                // Hiding then showing inside one transaction leaves only the chosen page visible.
                // Checking title_rbo_two while on news hides news, adds homework the first time,
                // shows it and hides the publish button.
                FragmentTransaction ft = mFmanager.beginTransaction();
                hideAll( ft );
                changeToFrag( ft, checkId );
                ft.commit();
            }
        } );
    }

    private void initFirstFragment() {
        FragmentTransaction ft = mFmanager.beginTransaction();
        if ( newsFragment == null ) {
            newsFragment = new NewsFragment();
            Bundle bundle = new Bundle();
            newsFragment.setArguments( bundle );
            ft.add( R.id.circleList_layout, newsFragment );
        }
        ft.show( newsFragment );
        // commitAllowingStateLoss does not throw if the state has already been saved, unlike the
        // plain commit used for tab switches.
        ft.commitAllowingStateLoss();
    }

    @SuppressLint( "Recycle" )
    private void changeToFrag( FragmentTransaction ft, int resId ) {
        // Any other id shows no page, so every page stays hidden after hideAll.
        switch ( resId ) {
            case R.id.title_rbo_one:
                if ( newsFragment == null ) {
                    newsFragment = new NewsFragment();
                    Bundle bundle = new Bundle();
                    newsFragment.setArguments( bundle );
                    ft.add( R.id.circleList_layout, newsFragment );
                }
                ft.show( newsFragment );
                imgBtn_publish.setVisibility( View.VISIBLE );
                break;
            case R.id.title_rbo_two:
                if ( homeWorkFragment == null ) {
                    homeWorkFragment = new HomeWorkFragment();
                    Bundle bundle = new Bundle();
                    homeWorkFragment.setArguments( bundle );
                    ft.add( R.id.circleList_layout, homeWorkFragment );
                }
                ft.show( homeWorkFragment );
                imgBtn_publish.setVisibility( View.GONE );
                break;

        }
    }

    /**
     * Pages are created only when first shown, so either may still be null here.
     */
    private void hideAll( FragmentTransaction ft ) {
        if ( newsFragment != null ) {
            ft.hide( newsFragment );
        }

        if ( homeWorkFragment != null ) {
            ft.hide( homeWorkFragment );
        }

    }
    @OnClick( R.id.imgBtn_publish )
    public void onClick( View view ) {
        switch ( view.getId() ) {
            case R.id.imgBtn_publish://发布动态
                // Publishing requires a login: when checkUserLogin() returns false, nothing opens.
                if (!checkUserLogin()) {
                    return;
                }
                Intent intent = PublishActivity.getCallingIntent( mContext, null, -1L );
                startActivity( intent );
                break;
        }
    }
}
