/*
 * Holds a message with an int in field 1, a string in field 2 and bytes in field 3, each optional.
 * a() sizes only the non-null fields, a(c_2) writes them in field order and then calls super, and
 * a(b_2) reads tags until 0.
 */
package com.pelverio.android.gms.internal;

public final class v extends e<v> {
	public Integer c;
	public String d;
	public byte[] e;

	public v() {
		this.c = null;
		this.d = null;
		this.e = null;
		this.a = null;
		this.b = -1;
	}

	@Override
	protected final int a() {
		int size = super.a();
		if (this.c != null) {
			size += c_2.b(1, this.c.intValue());
		}
		if (this.d != null) {
			size += c_2.b(2, this.d);
		}
		if (this.e != null) {
			size += c_2.b(3, this.e);
		}
		return size;
	}

	@Override
	public final void a(c_2 output) throws d_2 {
		if (this.c != null) {
			output.a(1, this.c.intValue());
		}
		if (this.d != null) {
			output.a(2, this.d);
		}
		if (this.e != null) {
			output.a(3, this.e);
		}
		super.a(output);
	}

	/**
	 * Tags are field << 3 | wire type, so 8, 18 and 26 are fields 1, 2 and 3. Field 1 keeps only 0
	 * or 1; any other value, say 2, rewinds to start and is handed to a(input, tag).
	 */
	@Override
	public final k a(b_2 input) {
		while (true) {
			int tag = input.a();
			switch (tag) {
				case 0:
					return this;
				case 8:
					int start = input.m();
					int value = input.c();
					switch (value) {
						case 0:
						case 1:
							this.c = Integer.valueOf(value);
							continue;
						default:
							input.e(start);
							a(input, tag);
							continue;
					}
				case 18:
					this.d = input.e();
					break;
				case 26:
					this.e = input.f();
					break;
				default:
					if (super.a(input, tag)) {
						break;
					}
					return this;
			}
		}
	}
}
