/*
 * Hosts every screen of the app. onCreate loads the case index into db and shows the top page, and
 * each Disp class later calls setContentView on this activity, so only one screen's layout is
 * shown at a time. The top page's buttons open the prayer page, a new case, the previous case, the
 * case selector or settings. onClick identifies a button by comparing it with findViewById on the
 * current layout. The gesture callbacks return fixed values.
 */
package prilatia.android.ryujincomputing;

import android.app.Activity;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class PrilatiaActivity extends Activity implements View.OnClickListener, GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener {
	/**
	 * The db is shared with every screen, either as activity.db or through a case's db.activity.
	 */
	PrilatiaDB db;
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        db = new PrilatiaDB(this);
        pageTop();
    }
	
	/**
	 * create Top page			(layout : top.xml)
	 */
	public void pageTop(){
        setContentView(R.layout.top);
		findViewById(R.id.pray_btn).setOnClickListener(this);
		// The previous button gets a listener only when the index has a current case; otherwise
		// tapping it does nothing.
		if(db.getPrilatiaCase() != null)
			findViewById(R.id.previous_btn).setOnClickListener(this);
		findViewById(R.id.newcase_btn).setOnClickListener(this);
		findViewById(R.id.settings_btn).setOnClickListener(this);
		findViewById(R.id.select_btn).setOnClickListener(this);
		
		if(db.errorString == null){
			((TextView)findViewById(R.id.msg)).clearComposingText();
		}else{
			((TextView)findViewById(R.id.msg)).clearComposingText();
		}
	}
	
	/**
	 * create Pray page			(layout : pray.xml)
	 */
	private void pagePray(){
		setContentView(R.layout.pray);
		findViewById(R.id.end_pray).setOnClickListener(this);
	}
	
	/**
	 * ボタンから来る処理
	 */
	@Override
	public void onClick(View v) {
		// findViewById returns null for ids missing from the current layout, and v is never null,
		// so only buttons on the screen now shown can match.
		if(v == findViewById(R.id.pray_btn)){
			pagePray();
			
		}else if(v == findViewById(R.id.end_pray)){
			pageTop();
			
		}else if(v == findViewById(R.id.newcase_btn)){
			new DispNewCase(this).pageTop();
			
		}else if(v == findViewById(R.id.previous_btn)){
			PrilatiaCase c = db.getPrilatiaCase();
			// Loading can still fail and give null here, in which case the tap does nothing.
			if(c != null)
				new DispCaseContents(c).pageTop();
			
		}else if(v == findViewById(R.id.select_btn)){
			new DispCaseSelector(this).pageTop();
		}else if(v == findViewById(R.id.settings_btn)){
			new DispSettings(this).pageTop();
			
		}
	}
	
	/**
	 * clear deletes the index file, so the new PrilatiaDB finds no file and writes an empty index.
	 */
	public void resetAll() {
		db.clear();
		db = new PrilatiaDB(this);
	}

	// GestureListener
	@Override
	public boolean onDoubleTap(MotionEvent e) {
		// Returning true marks the event as handled; the gesture callbacks below that return false
		// leave it unhandled.
		return true;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent e) {
		return true;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		return true;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
}
