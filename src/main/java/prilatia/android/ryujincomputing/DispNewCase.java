/*
 * Screen for starting a case: it asks for a name, creates the case in the db and opens its
 * contents screen. Cancel goes back to the activity's top page.
 */
package prilatia.android.ryujincomputing;

import android.view.View;
import android.widget.EditText;

public class DispNewCase implements View.OnClickListener {

	private View cancel_button;
	private View regist_button;
	private PrilatiaActivity activity;
	
	public DispNewCase(PrilatiaActivity a) {
		activity = a;
	}
	
	public void pageTop() {
		activity.setContentView(R.layout.newcase);
		regist_button = activity.findViewById(R.id.regist);
		regist_button.setOnClickListener(this);
		cancel_button = activity.findViewById(R.id.cancel);
		cancel_button.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if(v== cancel_button){
			activity.pageTop();
			
		}else{
			String nameOfCase = ((EditText)activity.findViewById(R.id.name_of_case)).getText().toString();
			// An empty name keeps the screen open.
			if(nameOfCase.length()==0) return; 
			// createNewCase adds the index entry and makes it current but writes nothing to disk.
			// The index and case file are written when the contents screen's return button saves.
			PrilatiaCase cc = activity.db.createNewCase(nameOfCase);
			new DispCaseContents(cc).pageTop();
		}
	}
}
