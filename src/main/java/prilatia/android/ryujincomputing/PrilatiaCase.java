/*
 * Holds one case's shape parts, works out their total volume and stores the whole object by Java
 * serialization in the private file "<id>.case". Each part type is an inner class whose
 * constructor takes the next serial and adds itself to parts, so a create method both builds and
 * registers a part. The db link is transient, so loadPrilatiaCase copies a loaded file's parts
 * into a fresh instance that has the db. save writes the file and then tells the db, which marks
 * this case as current and rewrites the index.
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
import java.util.List;

public class PrilatiaCase implements Serializable{
	private static final long serialVersionUID = 4657010504671665632L;
	private int caseId;
	/**
	 * List order is the order of the buttons on the case screen, because parts append themselves
	 * when they are constructed.
	 */
	List<CasePart> parts;
	/**
	 * Stored with the case, so serials keep rising after a reload instead of starting at 0 again.
	 */
	private int casePartSerialMax = 0;
	/**
	 * Null after deserialization, which is why loadPrilatiaCase builds a new instance rather than
	 * using the loaded one.
	 */
	public transient PrilatiaDB db;
	
	public PrilatiaCase(PrilatiaDB db,int id) {
		caseId = id;
		this.db = db;
		parts = new ArrayList<CasePart>();
	}

	public int getId(){
		return caseId;
	}

	/**
	 * A non-static inner class: each part refers to its enclosing case, and its constructor adds
	 * the part to that case's list.
	 */
	abstract class CasePart implements Serializable{
		private static final long serialVersionUID = 1L;
		public int serial;
		public PartType partType;
		public int depth;
		
		CasePart(PartType t){
			// Post-increment, so the first part gets serial 0.
			serial = casePartSerialMax++;
			partType = t;
			parts.add(this);
		}
		/**
		 * getVolume divides the summed part volumes by 1,000,000 and the case screen shows the
		 * result as cubic meters.
		 */
		abstract long volume();
		abstract int label();
	}
	
	public enum PartType {
		CP_TRIANGLE, CP_RECTANGLE, CP_CIRCLE, CP_TRIANGLE2
	}
	
	class CpTriangle extends CasePart implements Serializable{
		private static final long serialVersionUID = 1L;
		public int height;
		public int base;
		CpTriangle(int base, int height, int depth) {
			super(PartType.CP_TRIANGLE);
			this.base = base;
			this.height = height;
			this.depth = depth;
		}
		public long volume(){
			// Widening to long before multiplying avoids int overflow, and the integer halving
			// truncates: base 5, height 3 and depth 10 give 15 / 2 = 7, times 10 = 70, not 75.
			return ((long)base * height / 2 * depth);
		}
		public int label(){
			return R.string.clistTriangle;
		}
	}

	class CpTriangle2 extends CasePart implements Serializable{
		private static final long serialVersionUID = 1L;
		public int line1;
		public int line2;
		public int line3;
		CpTriangle2(int line1,int line2,int line3,int depth) {
			super(PartType.CP_TRIANGLE2);
			this.depth =depth;
			this.line1 = line1;
			this.line2 = line2;
			this.line3 = line3;
		}
		public long volume(){
			// Heron's formula for the area from the three side lengths
			double z = (line1+line2+line3)/2.0;
			// Sides 3, 4 and 5 give z = 6 and sqrt(3*6*2*1) = 6, so depth 10 gives 60. Sides that
			// cannot form a triangle make the root NaN, and casting NaN to long gives 0.
			double s = Math.sqrt( (z - line1) * z * (z - line2) * (z - line3) );
			return	(long)(depth * s);
		}
		public int label(){
			return R.string.clistTriangle2;
		}
	}

	class CpRectangle extends CasePart implements Serializable{
		private static final long serialVersionUID = 1L;
		public int width;
		public int height;
		CpRectangle(int width, int height, int depth) {
			super(PartType.CP_RECTANGLE);
			this.width = width;
			this.height = height;
			this.depth = depth;
		}
		public long volume(){
			// The first factor is cast to long, so the whole product is computed in long.
			return ((long)width * height * depth);
		}
		public int label(){
			return R.string.clistRectangle;
		}
	}

	class CpCircle extends CasePart implements Serializable{
		private static final long serialVersionUID = 1L;
		public int radius;
		public int divide;
		CpCircle(int radius, int divide, int depth) {
			super(PartType.CP_CIRCLE);
			this.radius = radius;
			this.divide = divide;
			this.depth = depth;
		}
		public long volume(){
			// Radius 10, divide 2 and depth 3 give 100 * π * 3 / 2 = 471.2, truncated to 471. The
			// division is in double, so divide 0 gives Infinity, which casts to Long.MAX_VALUE.
			return (long)((long)radius*radius*Math.PI * depth / divide);
		}
		public int label(){
			return R.string.clistCircle;
		}
	}

	static String makeCaseFileName(int id){
		// Id 7 gives "7.case". PrilatiaDB.setAside reads the number before the first dot back out
		// of such names.
		return id + ".case";
	}
	
	public void save() {
		String filename = makeCaseFileName(caseId);
		FileOutputStream s;
		try {
			// MODE_PRIVATE replaces any earlier file for this case.
			s = db.activity.openFileOutput(filename, Context.MODE_PRIVATE);
			try {
				ObjectOutputStream oos = new ObjectOutputStream(s);
				oos.writeObject(this);
				oos.close();
				// Reached only after a successful write, so the index marks this case as current
				// only when its file exists.
				db.caseSaved(this);
			} catch (IOException e) {
				// Failures are only printed, and the caller is not told.
				e.printStackTrace();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}
	private static PrilatiaCase load(PrilatiaActivity activity, int id){
		FileInputStream s;
		try {
			s = activity.openFileInput(makeCaseFileName(id));
			ObjectInputStream ois = new ObjectInputStream(s);
			// The loaded object has its parts and serial counter, but its db is null.
			PrilatiaCase cc = (PrilatiaCase)ois.readObject();
			ois.close();
			return cc;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (ObjectStreamException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		// Any failure gives null, which loadPrilatiaCase treats as an empty case.
		return null;
	}
	public CpTriangle createTriangle(int base, int height, int depth){
		return new CpTriangle(base,height,depth);
	}
	public CpTriangle2 createTriangle2(int line1,int line2,int line3,int depth){
		return new CpTriangle2(line1,line2,line3,depth);
	}
	public CpRectangle createRectangle(int width, int height, int depth){
		return new CpRectangle(width,height,depth);
	}
	public CpCircle createCircle(int radius, int divide, int depth){
		return new CpCircle(radius,divide,depth);
	}
	
	/**
	 * A fresh instance supplies the transient db that the deserialized copy lacks. Only the part
	 * list and the serial counter are taken from the file; a file that is missing or cannot be
	 * read leaves the case empty.
	 */
	static PrilatiaCase loadPrilatiaCase(PrilatiaDB db, int id){
		PrilatiaCase cc = new PrilatiaCase(db,id);
		PrilatiaCase lcc = load(db.activity,id);
		
		cc.caseId = id;
		if(lcc != null){
			cc.casePartSerialMax = lcc.casePartSerialMax;
			cc.parts = lcc.parts;
		}
		return cc;
	}

	public void deletePart(CasePart p) {
		// Removes by reference, and the change is in memory until the next save.
		parts.remove(p);
	}

	public String getName() {
		// The name lives in the db index, so a case whose id is not listed gives null.
		return db.getCaseName(caseId);
	}

	public double getVolume() {
		long volume = 0;
		for(CasePart p : parts){
			volume += p.volume();
		}
		// Parts that sum to 2,500,000 give 2.5.
		return (double)volume / 1000000;
	}
}
