/*
 * Shows the settings page, where reset calls activity.resetAll() and then, like cancel, goes back
 * to the activity's top page.
 */
package prilatia.android.ryujincomputing;

import android.view.View;

public class DispSettings implements View.OnClickListener {
	private PrilatiaActivity activity;
	private View reset_button, cancel_button;
	
	public DispSettings(PrilatiaActivity activity) {
		this.activity = activity;
	}

	/**
	 * Must run before any click so both button fields are set.
	 */
	public void pageTop() {
		activity.setContentView(R.layout.settings);
		
		reset_button = activity.findViewById(R.id.reset_button);
		reset_button.setOnClickListener(this);
		cancel_button = activity.findViewById(R.id.cancel_button);
		cancel_button.setOnClickListener(this);
	}
	
	public void onClick(View v) {
		if (v == reset_button) {
			activity.resetAll();
		}
		activity.pageTop();
	}

}
