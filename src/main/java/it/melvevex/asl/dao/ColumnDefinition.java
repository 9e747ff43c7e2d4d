/*
 * Describes one column for TableBuilder: a name, an SQL type and an optional constraint written
 * after the type. The first column's type is never read, because TableBuilder always makes it the
 * INTEGER autoincrement key.
 */
package it.melvevex.asl.dao;

public class ColumnDefinition {

	private String name;
	private String type;
	private String constraint;

	public ColumnDefinition(String nameIn)
	{
		name = nameIn;
	}

	public ColumnDefinition(String nameIn, String typeIn)
	{
		this(nameIn);
		type = typeIn;
	}

	public ColumnDefinition(String nameIn, String typeIn, String constraintIn)
	{
		this(nameIn, typeIn);
		setConstraint(constraintIn);
	}

	public String getName(){
		return name;
	}
	public String getType(){
		return type;
	}
	public String getConstraint() {
		return constraint;
	}
	public void setConstraint(String constraint) {
		this.constraint = constraint;
	}
}
