/*
 * Supplies a two-page fragment pager: page 0 shows a ContactsFragment and page 1 a
 * FastCallsFragment, titled from the orange_tab_add and orange_tab_delete string resources through
 * the context kept at construction.
 */
package black.orange.truedialer.caller.widget.corner.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import black.orange.truedialer.caller.widget.corner.R;
import black.orange.truedialer.caller.widget.corner.fragments.ContactsFragment;
import black.orange.truedialer.caller.widget.corner.fragments.FastCallsFragment;

public class AddDeletePagerAdapter extends FragmentPagerAdapter{
	Context context;



	public AddDeletePagerAdapter(FragmentManager fm, Context context){
			super(fm);
		this.context=context;
	}

	@Override
	public Fragment getItem(int position){
		// A new fragment is made on each call; FragmentPagerAdapter asks for one only when its
		// manager has none for that position. Positions other than 0 and 1 yield null, and
		// getCount keeps the pager to those two.
		switch (position) {
		case 0:

			return new ContactsFragment();
		case 1:

			return new FastCallsFragment();
	}
		 return null;
	}

	@Override
	public int getCount(){

		return 2; 
	}
	
	@Override
	    public CharSequence getPageTitle(int position) {
	 // Any other position gets a single space as its title.
	 String str = " ";
	 switch (position) {
		    case 0:
		    str= context.getResources().getString(R.string.orange_tab_add);
		             break;  
		      case 1:
		    str= context.getResources().getString(R.string.orange_tab_delete);      
		             break;
		    }
	 
	  return str;
	    }
	
	
	

	

}
