/*
 * Lists every case in the db index as a button and opens the tapped case's contents screen, with
 * this selector as the place to return to. Cancel goes back to the activity's top page.
 */
package prilatia.android.ryujincomputing;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class DispCaseSelector implements View.OnClickListener {

	public PrilatiaDB db;
	private PrilatiaActivity activity;
	private View cancelBtn;
	private LinearLayout cList;

	public DispCaseSelector(PrilatiaActivity a) {
		activity = a;
		db = a.db;
	}
	
	public void pageTop() {
		activity.setContentView(R.layout.caseselector);

		cancelBtn = activity.findViewById(R.id.cancel_btn);
		cancelBtn.setOnClickListener(this);

		cList = (LinearLayout) activity.findViewById(R.id.inside_layout);
		showList();
	}

	class MyButton extends Button {
		PrilatiaDB.Cases target;
		public MyButton(PrilatiaActivity a,PrilatiaDB.Cases c) {
			super(a);
			target = c;
		}		
	}
	void showList(){
		for(PrilatiaDB.Cases c : db.getCaseList()){
			Button b = new MyButton(activity,c);
			b.setText(c.caseName);
			b.setOnClickListener(this);
			cList.addView(b);
		}
	}

	@Override
	public void onClick(View v) {
		if(v == cancelBtn){
			activity.pageTop();
		}else{
			// realize loads the case file only the first time an index entry is tapped. Later taps
			// reuse the PrilatiaCase cached in that entry, so unsaved edits stay visible while the
			// index is kept.
			new DispCaseContents(this,
					((MyButton)v).target.realize(activity.db).ccase).pageTop();
		}
	}

}
