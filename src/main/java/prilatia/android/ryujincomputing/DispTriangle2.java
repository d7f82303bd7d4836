/*
 * Shows the form for a triangle given by its three sides and a depth, and turns it into a new part
 * of the case held by the calling DispCaseContents, or into edits or deletion of an existing part.
 * A pageTop overload must run before any click, since it loads the layout, finds the fields and
 * keeps the screen to return to. OK saves only when all three sides are filled in and pass the
 * triangle test; a click that gets that far, plus delete or cancel, ends on returnDisp.pageTop().
 */
package prilatia.android.ryujincomputing;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class DispTriangle2 implements View.OnClickListener {
	PrilatiaActivity activity;
	private View okBtn, cancelBtn;
	private Button delBtn;
	private EditText tLine1, tLine2, tLine3, tDepth;
	DispCaseContents returnDisp;
	/**
	 * Null means OK creates a new part; only the editing overload sets it.
	 */
	PrilatiaCase.CpTriangle2 targetPart = null; 

	
	public DispTriangle2(PrilatiaActivity activity) {
		this.activity = activity;
	}

	public void pageTop(DispCaseContents disp) {
		
		activity.setContentView(R.layout.triangle2);
		returnDisp = disp;
		
		okBtn = activity.findViewById(R.id.tOkBtn);
		cancelBtn = activity.findViewById(R.id.tCancelBtn);
		okBtn.setOnClickListener(this);
		cancelBtn.setOnClickListener(this);
		
		tLine1 = (EditText)activity.findViewById(R.id.tLine1);
		tLine2 = (EditText)activity.findViewById(R.id.tLine2);
		tLine3 = (EditText)activity.findViewById(R.id.tLine3);
		tDepth = (EditText)activity.findViewById(R.id.tDepth);		
	}

	/**
	 * Calls the plain overload first so the fields exist, then fills them from the part and adds a
	 * delete button to the top layout.
	 */
	public void pageTop(DispCaseContents disp, PrilatiaCase.CpTriangle2 part) {
		pageTop(disp);
		
		tLine1.setText(""+part.line1);
		tLine2.setText(""+part.line2);
		tLine3.setText(""+part.line3);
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
			// Any empty side returns without saving and without leaving the form.
			if (tLine1.getText().length() == 0) {
				return;
			}
			if (tLine2.getText().length() == 0) {
				return;
			}
			if (tLine3.getText().length() == 0) {
				return;
			}
			if (tDepth.getText().length() == 0) {
				// An empty depth is written back into the field as 1, so the later parse reads a
				// number.
				tDepth.setText("1");
			}
			int line1, line2, line3, depth;
			line1 = Integer.parseInt(tLine1.getText().toString());
			line2 = Integer.parseInt(tLine2.getText().toString());
			line3 = Integer.parseInt(tLine3.getText().toString());
			// the three sides must form a valid triangle
			if ((line1 >= line2 + line3) || (line2 >= line1 + line3) || (line3 >= line1 + line2)) {
				// For sides 3, 4, 5 no test holds because 5 < 3 + 4, so they pass; for 1, 2, 3 the
				// last test holds because 3 >= 1 + 2, a flat triangle, so the form stays open
				// unsaved.
				return;
			}
			depth = Integer.parseInt(tDepth.getText().toString());
			if (targetPart == null) {
				returnDisp.ccase.createTriangle2(line1, line2, line3, depth);
			} else {
				targetPart.line1 = line1;
				targetPart.line2 = line2;
				targetPart.line3 = line3;
				targetPart.depth = depth;
			}
		} else if (v == delBtn) {
			returnDisp.ccase.deletePart(targetPart);
		}
		// Cancel matches neither branch, so it only goes back to the case screen.
		returnDisp.pageTop();
	}

}
