/*
 * Loads the case index from its file, or creates one, and keeps it in memory with each entry's id,
 * date, name and a lazily loaded PrilatiaCase. The constructor copies the persistent fields from a
 * deserialized copy, because the copy has no activity. A missing file gives an empty index, which
 * is written at once. An unreadable file is set aside. save writes the index and records which
 * case is current. It runs from caseSaved, deleteCase and the constructor's fallback paths, but
 * createNewCase does not call it.
 */
package prilatia.android.ryujincomputing;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Index of all cases, serialized to "Prilatia.db". Part data lives in each case's own file.
 */
public class PrilatiaDB implements Serializable{
	private static final long serialVersionUID = 1L;
	final transient String dbfile = "Prilatia.db";
	public transient PrilatiaActivity activity = null;
	transient String errorString = null;
	/**
	 * Highest id handed out. createNewCase pre-increments it, so ids start at 1 and 0 can mean "no
	 * current case".
	 */
	int countOfCases = 0;
	private List<Cases> clist;
	/**
	 * Meaningful only in the file: save fills it from current_case, and the constructor maps it
	 * back to an entry.
	 */
	private int current_case_id = 0;
	private transient Cases current_case;
	
	class Cases implements Serializable {
		private static final long serialVersionUID = 1L;
		int id;
		Date date;
		String caseName;
		boolean deleted = false;
		/**
		 * Filled by realize or createNewCase, and null for entries just read from the file.
		 */
		transient PrilatiaCase ccase;
		Cases(PrilatiaCase cc, String name){
			id = cc.getId();
			date = new Date();
			caseName = name;
			this.ccase = cc;
		}
		public Cases realize(PrilatiaDB db) {
			// Loads only once for each entry object, so later calls return the same case.
			if(ccase == null){
				ccase = PrilatiaCase.loadPrilatiaCase(db,this.id);
			}
			return this;
		}
	}

	/**
	 * create db.
	 * @param act
	 */
	public PrilatiaDB(PrilatiaActivity act) {
		PrilatiaDB cdb;
		activity = act;
		clist = new ArrayList<Cases>();
		FileInputStream s;
		try {
			s = activity.openFileInput(dbfile);
			ObjectInputStream ois = new ObjectInputStream(s);
			try {
				// readObject returns a separate PrilatiaDB whose transient fields are unset, so
				// only its stored fields are copied into this one.
				cdb = (PrilatiaDB)ois.readObject();
				ois.close();
				
				countOfCases = cdb.countOfCases;
				clist = cdb.clist;
				for(Cases c : clist){
					// If no entry matches, as when the stored id is 0, current_case stays null and
					// the previous button is not enabled.
					if(c.id == cdb.current_case_id){
						current_case = c;
					}
				}
				errorString = "cases : " + clist.size();

			} catch (ClassNotFoundException e) {
				e.printStackTrace();
				setAside();
			}
		} catch (FileNotFoundException e) {
			// First run: no index file exists, so an empty index is written.
			errorString = "容量計算をしますよ！";
			save();
		} catch (ObjectStreamException e) {
			e.printStackTrace();
			setAside();
		} catch (IOException e) {
			e.printStackTrace();
			setAside();
		}
	}
	/**
	 * An index that cannot be read is kept as "Prilatia.db.unreadable" instead of being overwritten,
	 * and new ids start above every case file left, so that none of them is overwritten either.
	 */
	private void setAside(){
		activity.getFileStreamPath(dbfile).renameTo(activity.getFileStreamPath(dbfile + ".unreadable"));
		for(String f : activity.fileList()){
			if(f.endsWith(".case"))
				countOfCases = Math.max(countOfCases, Integer.parseInt(f.substring(0, f.indexOf('.'))));
		}
		save();
	}
	private void save(){
		FileOutputStream s;
		// Stores 0 when no case is current, and no entry ever has id 0.
		if(current_case == null)
			current_case_id = 0;
		else
			current_case_id = current_case.id;
		try {
			s = activity.openFileOutput(dbfile, Context.MODE_PRIVATE);
			try {
				ObjectOutputStream oos = new ObjectOutputStream(s);
				oos.writeObject(this);
				oos.close();
			} catch (IOException e) {
				// Write failures are kept in errorString instead of being thrown.
				errorString = "save : IOException";
			}
		} catch (FileNotFoundException e) {
			errorString = "save : FileNotFoundException";
		}
	}
	

	public void caseSaved(PrilatiaCase cc){
		for(Cases c : clist){
			// Makes the saved case the current one, so the top page's previous button reopens it.
			if(c.id == cc.getId()){
				current_case = c;
			}
		}
		save();
	}
	
	public String getCaseName(int id){
		for(Cases c : clist){
			if(c.id == id){
				return c.caseName;
			}
		}
		return null;
	}
	
	public PrilatiaCase createNewCase(String name){
		// The id is taken before anything is written, and the index reaches disk on a later save.
		PrilatiaCase cc = new PrilatiaCase(this,++countOfCases);
		current_case = new Cases(cc,name);
		clist.add(current_case);
		errorString = "case created : now " + countOfCases;
		return cc;
	}

	public PrilatiaCase getPrilatiaCase() {
		if(current_case != null){
			// An entry read from the file has no cached case, so each call loads the case file
			// again without caching it.
			if(current_case.ccase == null)
				return getPrilatiaCase(current_case.id);
			else 
				return current_case.ccase;
		}else
			return null;
	}
	public PrilatiaCase getPrilatiaCase(int id) {
		return PrilatiaCase.loadPrilatiaCase(this,id);
	}

	public List<Cases> getCaseList() {
		// The live list is returned, so callers see later additions and removals.
		return clist;
	}

	public void deleteCase(int id) {
		for(Cases c : clist){
			if(c.id == id){
				activity.deleteFile(PrilatiaCase.makeCaseFileName(id));
				// Removing inside the for-each is followed straight away by break, so the iterator
				// is not advanced again after the change.
				clist.remove(c);
				current_case = null;
				save();
				errorString = "deleted a case. now : " + clist.size();
				break;
			}
		}
	}

	/**
	 * countOfCases is left as is. resetAll builds a new PrilatiaDB afterwards.
	 */
	public void clear() {
		activity.deleteFile(dbfile);
		for(Cases c : clist){
			// Only case files listed in the index are deleted.
			activity.deleteFile(PrilatiaCase.makeCaseFileName(c.id));
		}
		clist.clear();
	}
}
