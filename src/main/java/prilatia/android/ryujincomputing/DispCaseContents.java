/*
 * Shows one case: a button for each of its parts, the case name and the total volume, and sends
 * taps to the shape editors. The add-shape dialog opens an editor with no part, and a part button
 * opens the editor for that part. Each editor calls pageTop on this object to come back. The
 * return button saves the case and goes back to the case selector if this screen was opened from
 * one, or else to the activity's top page. Delete removes the case through the db and opens a new
 * selector.
 */
package prilatia.android.ryujincomputing;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DispCaseContents implements View.OnClickListener, DialogInterface.OnClickListener {
	public PrilatiaCase ccase;
	/**
	 * Stays null when the screen was opened from the new-case or previous-case path, and that
	 * makes the return button go to the activity's top page.
	 */
	private DispCaseSelector caseSelector = null;
	private View jobSelectorBtn, returnBtn;
	private Button delBtn;
	private AlertDialog alertDialog;
	private PrilatiaActivity activity;
	private LinearLayout cList;
	public DispCaseContents(PrilatiaCase c) {
		ccase = c;
		activity = ccase.db.activity;
	}
	public DispCaseContents(DispCaseSelector cs, PrilatiaCase c){
		ccase = c;
		activity = ccase.db.activity;
		caseSelector = cs;
	}
	public void pageTop() {
		// setContentView replaces the whole screen, so every view is looked up again and the part
		// list is rebuilt from scratch on each call, for example when an editor returns.
		activity.setContentView(R.layout.casecontent);
		jobSelectorBtn = activity.findViewById(R.id.job_selector_btn);
		returnBtn = activity.findViewById(R.id.return_btn);

		jobSelectorBtn.setOnClickListener(this);
		returnBtn.setOnClickListener(this);
		delBtn = (Button)activity.findViewById(R.id.delBtn);
		delBtn.setOnClickListener(this);

		((TextView)activity.findViewById(R.id.label_case_name)).setText(
				"現場名：" + ccase.getName());
		
		cList = (LinearLayout) activity.findViewById(R.id.inside_layout);
		showList();
		((TextView)activity.findViewById(R.id.label_total_volume)).setText(
				"合計容量 " + ccase.getVolume() + " 立方メートル");
	}
	
	/**
	 * Carries its part, so onClick can tell which part a button stands for.
	 */
	class MyButton extends Button {
		PrilatiaCase.CasePart part;
		public MyButton(PrilatiaActivity a,PrilatiaCase.CasePart p) {
			super(a);
			part = p;
		}		
	}
	void showList(){
		for(PrilatiaCase.CasePart p : ccase.parts){
			
			Button b = new MyButton(activity,p);
			b.setText(p.label());
			b.setOnClickListener(this);
			cList.addView(b);
		}
	}
	
	/**
	 * ボタンから来る処理
	 */
	@Override
	public void onClick(View v) {
		if(v == jobSelectorBtn){
			// The item order is fixed by the dialog handler: indexes 0 to 3 open the rectangle,
			// triangle, second triangle and circle editors, and 4 closes.
			CharSequence [] items = {
					"四角形を追加"	,"三角形を追加"	,"三角形を追加２"	,"円形を追加"	,"閉じる"};
			alertDialog = new AlertDialog.Builder(activity)
					.setTitle("形状を選択")
 					.setItems(items,this)
 					.show();
			
		}else if(v == returnBtn){
			// Saving writes the case file and, through caseSaved, makes this case the db's current
			// case, which the top page's previous button reopens.
			ccase.save();
			if(caseSelector == null)
				activity.pageTop();
			else 
				caseSelector.pageTop();
			
		}else if(v == delBtn){
			// deleteCase removes the case file and index entry and clears the current case, so
			// edits not yet saved are dropped.
			ccase.db.deleteCase(ccase.getId()); 
			new DispCaseSelector(activity).pageTop();
			
		}else {
			// Any view other than the three screen buttons is taken to be a part button, and its
			// partType picks the editor and the cast.
			PrilatiaCase.CasePart part = ((MyButton)v).part;
			switch(part.partType){
			case CP_TRIANGLE:
				new DispTriangle(activity).pageTop(this,(PrilatiaCase.CpTriangle)part);
				break;
			case CP_RECTANGLE:
				new DispRectangle(activity).pageTop(this,(PrilatiaCase.CpRectangle)part);
				break;
			case CP_CIRCLE:
				new DispCircle(activity).pageTop(this,(PrilatiaCase.CpCircle)part);
				break;
			case CP_TRIANGLE2:
				new DispTriangle2(activity).pageTop(this,(PrilatiaCase.CpTriangle2)part);
				break;
			}
					
		}
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only clicks from the dialog built in onClick are handled, and the index follows the
		// items array: 0 rectangle, 1 triangle, 2 second triangle, 3 circle, 4 close.
		if(dialog == alertDialog){
			switch(which){
			case 0:
				new DispRectangle(activity).pageTop(this);
				break;
			case 4:
				alertDialog.closeOptionsMenu();
				break;
			case 1:
				new DispTriangle(activity).pageTop(this);
				break;
			case 2:
				new DispTriangle2(activity).pageTop(this);
				break;
			case 3:
				new DispCircle(activity).pageTop(this);
				break;
			}
		}
	}

}
