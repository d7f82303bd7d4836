/*
 * Form for a circle part with radius, divide and depth fields. pageTop(d) starts an empty form for
 * a new part. pageTop(d, p) fills the form from an existing part and adds a delete button. onClick
 * either creates a part in the returning screen's case or writes the values into the existing
 * part, only in memory. The values reach disk only when the case screen's return button saves the
 * case.
 */
package prilatia.android.ryujincomputing;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class DispCircle implements View.OnClickListener {
	private View okBtn, cancelBtn;
	private EditText tRadius;
	private EditText tDivide;
	private EditText tDepth;
	private Button delBtn;
	PrilatiaCase.CpCircle targetPart;
	DispCaseContents returnDisp;
	PrilatiaActivity activity;

	public DispCircle(PrilatiaActivity a) {
		activity = a;
	}
	
	public void pageTop(DispCaseContents d) {
		activity.setContentView(R.layout.circle);
		returnDisp = d;

		okBtn = activity.findViewById(R.id.tOkBtn);
		cancelBtn = activity.findViewById(R.id.tCancelBtn);
		okBtn.setOnClickListener(this);
		cancelBtn.setOnClickListener(this);
		tRadius = (EditText)activity.findViewById(R.id.tRadius);
		tDivide = (EditText)activity.findViewById(R.id.tDivide);
		tDepth = (EditText)activity.findViewById(R.id.tDepth);

	}

	public void pageTop(DispCaseContents d, PrilatiaCase.CpCircle p) {
		this.pageTop(d);
		tRadius.setText("" + p.radius);
		tDivide.setText("" + p.divide);
		tDepth.setText("" + p.depth);
		targetPart = p;
		// The delete button is created in code and exists only in edit mode, so delBtn stays null
		// for a new part.
		delBtn = new Button(activity);
		delBtn.setText(R.string.blabel_delete_part);
		((LinearLayout)activity.findViewById(R.id.topLayout)).addView(delBtn,
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
		delBtn.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		if(v == okBtn){
			// An empty radius keeps the form open, because nothing is created or changed.
			if(tRadius.getText().length() == 0 ) return;				
			// Empty divide and depth fields default to 1, so volume() divides by 1 and multiplies
			// by 1 unless the user gives other values.
			if(tDivide.getText().length() == 0)
				tDivide.setText("1");
			if(tDepth.getText().length() == 0)
				tDepth.setText("1");
			
			// targetPart is null only when the form was opened through pageTop(d), that is, from
			// the add-shape dialog.
			if(targetPart == null)
				returnDisp.ccase.createCircle(Integer.parseInt(tRadius.getText().toString()),
					Integer.parseInt(tDivide.getText().toString()),Integer.parseInt(tDepth.getText().toString()));
			else {
				targetPart.radius = Integer.parseInt(tRadius.getText().toString());
				targetPart.divide = Integer.parseInt(tDivide.getText().toString());
				targetPart.depth = Integer.parseInt(tDepth.getText().toString());
			}
		}else if(v == delBtn){
			returnDisp.ccase.deletePart(targetPart);
		}
		
		// Cancel also reaches this point, so it returns without changes, and pageTop rebuilds the
		// part list so that a new, edited or deleted part shows at once.
		returnDisp.pageTop();
	}

}
