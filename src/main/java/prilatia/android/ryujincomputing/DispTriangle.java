/*
 * Shows the triangle form and turns its base, height and depth fields into a new triangle part of
 * the case held by the calling DispCaseContents, or into edits or deletion of an existing part. A
 * pageTop overload must run before any click, since it loads the layout, finds the fields and
 * keeps the screen to return to. A click that gets past the input checks ends on
 * returnDisp.pageTop().
 */
package prilatia.android.ryujincomputing;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class DispTriangle implements View.OnClickListener {
	PrilatiaActivity activity;
	private View okBtn, cancelBtn;
	private Button delBtn;
	private EditText tBase, tHeight, tDepth;
	DispCaseContents returnDisp;
	/**
	 * Null means OK creates a new part; only the editing overload sets it.
	 */
	PrilatiaCase.CpTriangle targetPart = null; 

	
	public DispTriangle(PrilatiaActivity activity) {
		this.activity = activity;
	}

	public void pageTop(DispCaseContents disp) {
		activity.setContentView(R.layout.triangle);
		returnDisp = disp;
		
		okBtn = activity.findViewById(R.id.tOkBtn);
		cancelBtn = activity.findViewById(R.id.tCancelBtn);
		okBtn.setOnClickListener(this);
		cancelBtn.setOnClickListener(this);
		
		tBase = (EditText)activity.findViewById(R.id.tBase);
		tHeight = (EditText)activity.findViewById(R.id.tHeight);
		tDepth = (EditText)activity.findViewById(R.id.tDepth);		
	}

	/**
	 * Calls the plain overload first so the fields exist, then fills them from the part and adds a
	 * delete button to the top layout.
	 */
	public void pageTop(DispCaseContents disp, PrilatiaCase.CpTriangle part) {
		pageTop(disp);
		
		tBase.setText(""+part.base);
		tHeight.setText(""+part.height);
		tDepth.setText(""+part.depth);

		targetPart = part;
		delBtn = new Button(activity);
		delBtn.setText(R.string.blabel_delete_part);
		LinearLayout layout = (LinearLayout)activity.findViewById(R.id.topLayout);
		layout.addView(delBtn, new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));

		delBtn.setOnClickListener(this);
	}

	public void onClick(View v) {
		if (v == okBtn) {
			// An empty base or height returns without saving and without leaving the form.
			if (tBase.getText().length() == 0) {
				return;
			}
			if (tHeight.getText().length() == 0) {
				return;
			}
			if (tDepth.getText().length() == 0) {
				// An empty depth is written back into the field as 1, so the parse below reads a
				// number.
				tDepth.setText("1");
			}
			if (targetPart == null) {
				returnDisp.ccase.createTriangle(
										Integer.parseInt(tBase.getText().toString()),
										Integer.parseInt(tHeight.getText().toString()),
										Integer.parseInt(tDepth.getText().toString()));
			} else {
				targetPart.base = Integer.parseInt(tBase.getText().toString());
				targetPart.height = Integer.parseInt(tHeight.getText().toString());
				targetPart.depth = Integer.parseInt(tDepth.getText().toString());
			}
		} else if (v == delBtn) {
			returnDisp.ccase.deletePart(targetPart);
		}
		// Cancel matches neither branch, so it only goes back to the case screen.
		returnDisp.pageTop();
	}

}
