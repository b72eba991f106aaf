/*
 * Holds a ClassifyFragBean passed through its arguments and prepares a pager adapter over a list
 * of page fragments. newInstance stores the bean under "bean", and the overridden setArguments
 * copies it into a field each time arguments are set, so the bean is in place before onCreate.
 * onCreate injects from ClassifyDetailComponent; onCreateView inflates and binds the layout, then
 * builds the adapter.
 */
package com.daltedor.yixiuge.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.ClassifyFragBean;
import com.daltedor.yixiuge.internal.components.ClassifyDetailComponent;

import java.util.ArrayList;

public class ClassifyDetailFragment extends BaseFragment {


    /**
     * Default empty bean, kept when the arguments carry no bean, so the field is never null.
     */
    ClassifyFragBean classifyFragBean = new ClassifyFragBean();
    public static ClassifyDetailFragment newInstance(ClassifyFragBean classifyFragBean) {
        ClassifyDetailFragment classifyDetailFragment = new ClassifyDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable( "bean",classifyFragBean );
        classifyDetailFragment.setArguments( bundle );
        return classifyDetailFragment;
    }

    private Context mContext;

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        getComponent( ClassifyDetailComponent.class ).inject( this );
        mContext = getActivity();
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        View view = inflater.inflate( R.layout.classify_detail_fragment, null );
        ButterKnife.bind( this, view );
        initFragView( view );
        initClassifyFragmentData();

        return view;
    }

    @Override
    public void setArguments( Bundle args ) {
        super.setArguments( args );
        // args must not be null, since getSerializable is called on it directly; a missing "bean"
        // leaves the previous value in place.
        ClassifyFragBean classifyFragBean = (ClassifyFragBean)args.getSerializable( "bean" );
        if(classifyFragBean!=null){
            this.classifyFragBean = classifyFragBean;
        }
    }

    private void initClassifyFragmentData() {

    }


    private MyPagerAdapter mAdapter;


    private void initFragView( View view ) {

        mAdapter = new MyPagerAdapter( getFragmentManager() );

    }

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Page count and pages both come from mFragments, so the pager shows exactly that list in
     * order. getPageTitle returns null, so pages have no titles.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter( FragmentManager fm ) {
            super( fm );
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle( int position ) {
            return null;
        }

        @Override
        public Fragment getItem( int position ) {
            return mFragments.get( position );
        }
    }


}
