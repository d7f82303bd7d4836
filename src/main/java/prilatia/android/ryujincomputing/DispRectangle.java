/*
 * Shows the rectangle form and turns its width, height and depth fields into a new rectangle part
 * of the case held by the calling DispCaseContents, or into edits or deletion of an existing part.
 * A pageTop overload must run before any click, since it loads the layout, finds the fields and
 * keeps the screen to return to. A click that gets past the input checks ends on
 * returnDisp.pageTop().
 */
package prilatia.android.ryujincomputing;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class DispRectangle implements View.OnClickListener {
	PrilatiaActivity activity;
	private View okBtn, cancelBtn;
	private Button delBtn;
	private EditText tWidth, tHeight, tDepth;
	DispCaseContents returnDisp;
	/**
	 * Null means OK creates a new part; only the editing overload sets it.
	 */
	PrilatiaCase.CpRectangle targetPart = null; 

	
	public DispRectangle(PrilatiaActivity activity) {
		this.activity = activity;
	}
	
	public void pageTop(DispCaseContents disp) {
		activity.setContentView(R.layout.rectangle);
		returnDisp = disp;
		
		okBtn = activity.findViewById(R.id.tOkBtn);
		cancelBtn = activity.findViewById(R.id.tCancelBtn);
		okBtn.setOnClickListener(this);
		cancelBtn.setOnClickListener(this);
		
		tWidth = (EditText)activity.findViewById(R.id.tWidth);
		tHeight = (EditText)activity.findViewById(R.id.tHeight);
		tDepth = (EditText)activity.findViewById(R.id.tDepth);
	}

	/**
	 * Calls the plain overload first so the fields exist, then fills them from the part and adds a
	 * delete button to the top layout.
	 */
	public void pageTop(DispCaseContents disp, PrilatiaCase.CpRectangle part) {
		pageTop(disp);
		
		tWidth.setText(""+part.width);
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
			// An empty width or height returns without saving and without leaving the form.
			if (tWidth.getText().length() == 0) {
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
				returnDisp.ccase.createRectangle(
										Integer.parseInt(tWidth.getText().toString()),
										Integer.parseInt(tHeight.getText().toString()),
										Integer.parseInt(tDepth.getText().toString()));
			} else {
				targetPart.width = Integer.parseInt(tWidth.getText().toString());
				targetPart.height =	Integer.parseInt(tHeight.getText().toString());
				targetPart.depth =	Integer.parseInt(tDepth.getText().toString());
			}
		} else if (v == delBtn) {
			returnDisp.ccase.deletePart(targetPart);
		}
		// Cancel matches neither branch, so it only goes back to the case screen.
		returnDisp.pageTop();
	}

}
