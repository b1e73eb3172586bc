package com.prirovik.http.json;

import com.pelverio.a.j;
import com.pelverio.a.k;
import com.pelverio.a.l;
import com.pelverio.a.q;
import com.pelverio.a.r;
import com.pelverio.a.s;

import java.lang.reflect.Type;

/**
 * Writes src.toString() and reads values back through fromJsonElement. Both directions must use
 * the same text form.
 */
public class DateTimeTypeAdapter implements k, s<org.c.a.b_2> {
    @Override
    public Object b(l json, Type typeOfT, j context) {
        return fromJsonElement(json, typeOfT, context);
    }

    @Override
    public l a(org.c.a.b_2 src, Type typeOfSrc, r context) {
        return new q(src.toString());
    }

    public org.c.a.b_2 fromJsonElement(l json, Type type, j context) {
        return org.c.a.b_2.a(json.b()).a(org.c.a.f.a());
    }
}
