// Stand-in for OpenComputers' callback Arguments: typed reads that throw IllegalArgumentException for a missing or wrong-typed value.
package li.cil.oc.api.machine;

public class Arguments {
	private final Object[] values;

	public Arguments(Object... values) {
		this.values = values;
	}

	private Number checkNumber(int index) {
		if (index < 0 || index >= values.length || values[index] == null) {
			throw new IllegalArgumentException("bad argument #" + (index + 1) + " (number expected, got no value)");
		}
		if (!(values[index] instanceof Number)) {
			throw new IllegalArgumentException("bad argument #" + (index + 1) + " (number expected)");
		}
		return (Number) values[index];
	}

	public int checkInteger(int index) {
		return checkNumber(index).intValue();
	}

	public double checkDouble(int index) {
		return checkNumber(index).doubleValue();
	}
}
