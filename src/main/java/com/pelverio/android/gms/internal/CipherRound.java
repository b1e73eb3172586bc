/*
 * Runs one fixed pass of a boolean circuit over the fields of a shared CipherState. Every step
 * combines fields with AND, OR, XOR or AND-NOT and writes the result back into a field of the same
 * object. CipherRound keeps the state reference it was built with, and transform walks a long
 * straight-line sequence of such steps in a fixed order. So the fields act both as values carried
 * in from earlier calls and as scratch registers reused within one call. Because only bitwise
 * operators appear, with no shifts or arithmetic, each bit position of every field is computed
 * only from the same bit position of other fields, like many one-bit circuits running side by
 * side.
 */
package com.pelverio.android.gms.internal;

/**
 * Implements Transformer through transform alone and keeps no state of its own beyond the
 * CipherState reference. Two CipherRound objects built on the same CipherState therefore read and
 * write the very same fields.
 */
final class CipherRound implements Transformer
{
    /**
     * Assigned only in the constructor in this code. Every step of transform goes through this
     * reference, so each mutation is visible to any other holder of the same CipherState object.
     */
    private CipherState engine;
    
    /**
     * Stores the reference itself, as Java assignment of an object does, so the caller keeps
     * ownership of the state and sees every change transform makes. A null argument is accepted
     * here and fails with a NullPointerException only at the first field access inside transform.
     */
    CipherRound(final CipherState engine) {
        this.engine = engine;
    }
    
    /**
     * Rewrites the engine fields in place with no branches, loops or calls, so the amount of work
     * never depends on the data. The fields are assigned plain ~ expressions, such as ap = ~I &
     * ap, which Java would reject for byte, short or char fields without a cast, so they must be
     * int or long and each call evaluates 32 or 64 independent bit lanes at once. Step order is
     * the contract: many fields are overwritten as temporaries right after their last read, so
     * moving any line can feed a later step a stale or premature value. Calls that share one
     * CipherState must not overlap.
     */
    @Override
    public final void transform(final byte[] input, final byte[] output) {
        this.engine.ap = ~this.engine.I & this.engine.ap;
        this.engine.ap ^= this.engine.bJ;
        this.engine.ap |= this.engine.bb;
        this.engine.ap ^= this.engine.ar;
        // am absorbs the finished ap, and T then absorbs am by XOR. T keeps its old contents and
        // gains the new mix; because XOR is its own inverse, folding the same am in twice would
        // cancel it out.
        this.engine.am ^= this.engine.ap;
        this.engine.T ^= this.engine.am;
        this.engine.bk |= this.engine.c;
        this.engine.bk ^= this.engine.aQ;
        this.engine.bk |= this.engine.I;
        this.engine.bk ^= this.engine.bW;
        // aS takes bk and is masked by k, so only bit positions set in k survive before bL is
        // XORed in. R then accumulates the result. All of this must finish before aS and bL are
        // reloaded as scratch a few steps below.
        this.engine.aS ^= this.engine.bk;
        this.engine.aS &= this.engine.k;
        this.engine.aS ^= this.engine.bL;
        this.engine.R ^= this.engine.aS;
        // E is updated here through aA and bm, and every step after this one reads the new E. The
        // old aA is consumed on this line and replaced by E & a on the next two, so swapping these
        // lines would XOR the wrong quantity into E.
        this.engine.aA ^= this.engine.bm;
        this.engine.E ^= this.engine.aA;
        this.engine.aA = (this.engine.E & this.engine.a);
        this.engine.bm = (this.engine.ak & ~this.engine.aA);
        // aS and bL start out equal, both ak & aA. bL is then narrowed to ac & ~(ak & aA).
        // Example: ac = 1111, ak = 1010 and aA = 1000 give ak & aA = 1000 and bL = 0111.
        this.engine.aS = (this.engine.ak & this.engine.aA);
        this.engine.bL = (this.engine.ak & this.engine.aA);
        this.engine.bL = (this.engine.ac & ~this.engine.bL);
        this.engine.bk = (this.engine.ac & this.engine.aA);
        // Because aA now equals E & a, the expression a & ~aA reduces to a & ~E. With E = 1100 and
        // a = 1010, aA = 1000 and bW = 1010 & 0111 = 0010, which is the same as 1010 & ~1100.
        this.engine.bW = (this.engine.a & ~this.engine.aA);
        // aQ, am, ap and finally bW itself are each loaded with ak & ~bW and then go separate
        // ways. bW must be overwritten last, because the three loads before it read the old bW.
        this.engine.aQ = (this.engine.ak & ~this.engine.bW);
        this.engine.am = (this.engine.ak & ~this.engine.bW);
        this.engine.am ^= this.engine.E;
        this.engine.ap = (this.engine.ak & ~this.engine.bW);
        this.engine.ap ^= this.engine.aA;
        this.engine.ap |= this.engine.ac;
        this.engine.bW = (this.engine.ak & ~this.engine.bW);
        // This ar and the bJ built just below use only E, ce, ch, M, be and g. This first ar is
        // consumed only when it is XORed into bJ, and ar is then reloaded from ce & ~E.
        this.engine.ar = (this.engine.E | this.engine.ce);
        this.engine.ar ^= this.engine.ch;
        this.engine.ar ^= this.engine.M;
        this.engine.bJ = (this.engine.be & ~this.engine.E);
        this.engine.bJ &= this.engine.M;
        this.engine.bJ ^= this.engine.ch;
        // Clearing the bits of g before the final XOR means that, in every bit position where g is
        // 1, bJ ends up equal to ar.
        this.engine.bJ &= ~this.engine.g;
        this.engine.bJ ^= this.engine.ar;
        this.engine.ar = (this.engine.ce & ~this.engine.E);
        this.engine.ar ^= this.engine.ah;
        this.engine.ar &= this.engine.M;
        this.engine.aT = (this.engine.E | this.engine.a);
        // (ak & ~aT) ^ aT equals ak | aT, because the two operands share no set bits. So aJ ends
        // as ac & ~(ak | E | a). Example: ac = 1111, ak = 0001, E = 0100 and a = 0010 give aJ =
        // 1000.
        this.engine.aJ = (this.engine.ak & ~this.engine.aT);
        this.engine.aJ ^= this.engine.aT;
        this.engine.aJ = (this.engine.ac & ~this.engine.aJ);
        this.engine.bh = (this.engine.ak & this.engine.aT);
        this.engine.bh ^= this.engine.E;
        this.engine.bk ^= this.engine.bh;
        this.engine.bk |= this.engine.M;
        this.engine.bh &= this.engine.ac;
        // cg must read aT while it still holds E | a. Two steps later aT becomes bm ^ ac, and
        // further down it becomes E ^ a.
        this.engine.cg = (this.engine.aT | this.engine.ac);
        this.engine.bm ^= this.engine.aT;
        this.engine.aT = (this.engine.bm ^ this.engine.ac);
        // s = E & ~a feeds bW, bA, aS and bm before it is turned into (E ^ a) ^ (ak & s). Every
        // one of those reads must come before that rewrite.
        this.engine.s = (this.engine.E & ~this.engine.a);
        this.engine.bW ^= this.engine.s;
        this.engine.bW = (this.engine.bW & ~this.engine.ac);
        this.engine.bW ^= this.engine.bX;
        this.engine.bA = (this.engine.s ^ this.engine.ak);
        this.engine.bh ^= this.engine.bA;
        this.engine.bA = (this.engine.s & ~this.engine.ac);
        this.engine.bA = (this.engine.bm ^ this.engine.bA);
        this.engine.bA |= this.engine.M;
        // aS, which last held ak & aA, now absorbs s. It is folded into bm and then reloaded from
        // ak and aT further down.
        this.engine.aS ^= this.engine.s;
        this.engine.bm = (this.engine.ak & this.engine.s);
        this.engine.bm = (this.engine.aA ^ this.engine.bm);
        this.engine.bm = (this.engine.ac & ~this.engine.bm);
        this.engine.bm ^= this.engine.aS;
        // Clearing the positions where M is set, before aT is XORed in, means bm equals aT in
        // every bit position where M is 1.
        this.engine.bm &= ~this.engine.M;
        this.engine.bm = (this.engine.aT ^ this.engine.bm);
        this.engine.s = (this.engine.ak & this.engine.s);
        // aT switches to E ^ a here. The bm chain above must already have consumed the earlier aT,
        // which it does in its final XOR.
        this.engine.aT = (this.engine.E ^ this.engine.a);
        this.engine.s = (this.engine.aT ^ this.engine.s);
        this.engine.ap = (this.engine.s ^ this.engine.ap);
        this.engine.ap &= ~this.engine.M;
        this.engine.aS = (this.engine.ak & this.engine.aT);
        this.engine.aS = (this.engine.aA ^ this.engine.aS);
        this.engine.aV = (this.engine.ak & ~this.engine.aT);
        this.engine.aV ^= this.engine.aA;
        // ai ^ (ai & ~E) keeps exactly the bits of ai that are also in E, so this pair of lines
        // yields ai & E. Example: ai = 1010 and E = 1100 give ai & ~E = 0010, and 1010 ^ 0010 =
        // 1000.
        this.engine.aA = (this.engine.ai & ~this.engine.E);
        this.engine.aA = (this.engine.ai ^ this.engine.aA);
        this.engine.aA &= this.engine.M;
        this.engine.aA ^= this.engine.E;
        this.engine.aA &= ~this.engine.g;
        this.engine.aA = (this.engine.E ^ this.engine.aA);
        // After the ~g mask and the XOR with E, the chain ends with o & ~(...), so aA can be
        // nonzero only where o is 1. aA is then left untouched until it is combined with aQ and
        // folded into D.
        this.engine.aA = (this.engine.o & ~this.engine.aA);
        // bR = a & ~E mirrors s = E & ~a. Below, ak & bR is computed three separate times, once
        // into bO and twice into aV, and each copy sees the same ak and bR.
        this.engine.bR = (this.engine.a & ~this.engine.E);
        this.engine.bO = (this.engine.ak & this.engine.bR);
        this.engine.ao = (this.engine.ac & ~this.engine.bO);
        this.engine.ao ^= this.engine.am;
        this.engine.ao |= this.engine.M;
        this.engine.ao = (this.engine.bh ^ this.engine.ao);
        this.engine.bO &= this.engine.ac;
        this.engine.bO = (this.engine.aV ^ this.engine.bO);
        this.engine.aV = (this.engine.ak & this.engine.bR);
        this.engine.aV = (this.engine.aT ^ this.engine.aV);
        this.engine.bL = (this.engine.aV ^ this.engine.bL);
        this.engine.bL |= this.engine.M;
        this.engine.aV = (this.engine.ak & this.engine.bR);
        this.engine.aV = (this.engine.bR ^ this.engine.aV);
        this.engine.aV &= this.engine.ac;
        this.engine.aV = (this.engine.s ^ this.engine.aV);
        this.engine.bA = (this.engine.aV ^ this.engine.bA);
        // Masking with U clears bA wherever U is 0, so there the XOR gives just ao. br then
        // absorbs the result, and cf and ay are updated straight away from the new br.
        this.engine.bA &= this.engine.U;
        this.engine.bA = (this.engine.ao ^ this.engine.bA);
        this.engine.br = (this.engine.bA ^ this.engine.br);
        this.engine.cf |= this.engine.br;
        this.engine.ay &= ~this.engine.br;
        // bA is reused here as br | cb. The earlier bA is already folded into br, so overwriting
        // it loses nothing this method still reads.
        this.engine.bA = (this.engine.br | this.engine.cb);
        this.engine.ao = (this.engine.ac & this.engine.bR);
        this.engine.ao = (this.engine.bX ^ this.engine.ao);
        this.engine.ao &= ~this.engine.M;
        this.engine.ao = (this.engine.bO ^ this.engine.ao);
        this.engine.ao = (this.engine.U & ~this.engine.ao);
        this.engine.ao = (this.engine.bm ^ this.engine.ao);
        // j absorbs ao. Most of the steps that follow read only the new j together with bE, bl and
        // aL. Those steps leave results in bH, bV, s, bh, am, ci, bu, aI, bN and cc, which are
        // finished once aS is formed.
        this.engine.j = (this.engine.ao ^ this.engine.j);
        // ao = j & bE, and bm and bO both start as ao & ~bl. bm is later rebuilt around aw, and bO
        // is rebuilt from bV.
        this.engine.ao = (this.engine.j & this.engine.bE);
        this.engine.bm = (this.engine.ao & ~this.engine.bl);
        this.engine.bO = (this.engine.ao & ~this.engine.bl);
        this.engine.bH = (this.engine.ao ^ this.engine.bH);
        this.engine.ao = (this.engine.j & ~this.engine.bE);
        this.engine.bX = (this.engine.ao & ~this.engine.bl);
        this.engine.bX = (this.engine.ao ^ this.engine.bX);
        this.engine.aV = (this.engine.ao ^ this.engine.bl);
        this.engine.s = (this.engine.aL & ~this.engine.aV);
        this.engine.aT = (this.engine.aL & this.engine.aV);
        this.engine.aT = (this.engine.bH ^ this.engine.aT);
        this.engine.ao &= this.engine.aL;
        this.engine.ao = (this.engine.bX ^ this.engine.ao);
        // bX = bE ^ j stays a temporary until bV is finished at the end of this block, where it is
        // the last term XORed in.
        this.engine.bX = (this.engine.bE ^ this.engine.j);
        this.engine.bH = (this.engine.bX & ~this.engine.aL);
        this.engine.bV = (this.engine.bX ^ this.engine.bV);
        this.engine.bh = (this.engine.aL & this.engine.bV);
        this.engine.am = (this.engine.aL & ~this.engine.bV);
        this.engine.am = (this.engine.j ^ this.engine.am);
        // aw = bE | j, so aw & ~j reduces to bE & ~j. With bE = 0110 and j = 0011, aw = 0111 and
        // bu = 0100.
        this.engine.aw = (this.engine.bE | this.engine.j);
        this.engine.bu = (this.engine.aw & ~this.engine.j);
        this.engine.bN = (this.engine.aL | this.engine.bu);
        this.engine.bN = (this.engine.aV ^ this.engine.bN);
        // ci absorbs bu, and then bu and ci both take ci & aL. bu additionally gets j XORed in,
        // while ci later gets bm, which is built around aw.
        this.engine.ci ^= this.engine.bu;
        this.engine.bu = (this.engine.ci & this.engine.aL);
        this.engine.bu = (this.engine.j ^ this.engine.bu);
        this.engine.ci &= this.engine.aL;
        this.engine.bm = (this.engine.aw ^ this.engine.bm);
        this.engine.ci = (this.engine.bm ^ this.engine.ci);
        this.engine.aI ^= this.engine.aw;
        this.engine.aI = (this.engine.aI & ~this.engine.aL);
        this.engine.bm = (this.engine.j & ~this.engine.bl);
        this.engine.bm = (this.engine.bE ^ this.engine.bm);
        this.engine.bm = (this.engine.bm & ~this.engine.aL);
        this.engine.bm = (this.engine.bV ^ this.engine.bm);
        // bV is reloaded as bE & ~j, the value bu held right after it was formed. It feeds bO
        // before being masked by ~bl and combined with j into cc.
        this.engine.bV = (this.engine.bE & ~this.engine.j);
        this.engine.bO = (this.engine.bV ^ this.engine.bO);
        this.engine.s ^= this.engine.bO;
        this.engine.bO = (this.engine.bV & ~this.engine.bl);
        this.engine.bO = (this.engine.aw ^ this.engine.bO);
        this.engine.bh = (this.engine.bO ^ this.engine.bh);
        this.engine.bH = (this.engine.bO ^ this.engine.bH);
        this.engine.bV = (this.engine.bV & ~this.engine.bl);
        this.engine.bV = (this.engine.j ^ this.engine.bV);
        this.engine.cc = (this.engine.bV ^ this.engine.cc);
        // Final bV = bX ^ (aL | (j ^ bl)). Where aL is 1 this is the inverse of bX. Where aL is 0
        // it is bX ^ j ^ bl, which equals bE ^ bl because bX = bE ^ j.
        this.engine.bV = (this.engine.j ^ this.engine.bl);
        this.engine.bV = (this.engine.aL | this.engine.bV);
        this.engine.bV = (this.engine.bX ^ this.engine.bV);
        // aQ, which still holds ak & ~bW, gains bR, is masked by ac and combined with aS. ap, left
        // after the ~M mask earlier, is then completed with it.
        this.engine.aQ = (this.engine.bR ^ this.engine.aQ);
        this.engine.aQ &= this.engine.ac;
        this.engine.aQ = (this.engine.aS ^ this.engine.aQ);
        this.engine.ap = (this.engine.aQ ^ this.engine.ap);
        // bw ^ ((bw ^ E) & ~M) picks each bit from bw where M is 1 and from E where M is 0.
        // Example: bw = 1100, E = 0011 and M = 1010 give bw ^ E = 1111, masked to 0101, and the
        // result 1001. aQ is then forced to 1 wherever g is 1.
        this.engine.aQ = (this.engine.bw ^ this.engine.E);
        this.engine.aQ &= ~this.engine.M;
        this.engine.aQ = (this.engine.bw ^ this.engine.aQ);
        this.engine.aQ |= this.engine.g;
        // bw is free to reuse once aQ has read it. Its new value ai & ~E seeds an and both terms
        // of the next aS chain.
        this.engine.bw = (this.engine.ai & ~this.engine.E);
        this.engine.an = (this.engine.bw ^ this.engine.an);
        this.engine.an |= this.engine.g;
        this.engine.aS = (this.engine.bw & this.engine.M);
        this.engine.aS = (this.engine.ch ^ this.engine.aS);
        this.engine.aS |= this.engine.g;
        this.engine.aS = (this.engine.bw ^ this.engine.aS);
        this.engine.aS = (this.engine.o & this.engine.aS);
        this.engine.aS = (this.engine.bJ ^ this.engine.aS);
        // XOR with H completes aS, which drives the long P, af and d section below. H itself is
        // not written until m is recomputed further down.
        this.engine.aS = (this.engine.aS ^ this.engine.H);
        this.engine.ci = (this.engine.ci & ~this.engine.aS);
        this.engine.ci = (this.engine.bH ^ this.engine.ci);
        // bH = aS & ~P. bJ captures af & bH before bH is turned into bH ^ af, and n absorbs that
        // XOR.
        this.engine.bH = (this.engine.aS & ~this.engine.P);
        this.engine.bJ = (this.engine.af & this.engine.bH);
        this.engine.bH = (this.engine.bH ^ this.engine.af);
        this.engine.n = (this.engine.bH ^ this.engine.n);
        this.engine.cc |= this.engine.aS;
        this.engine.bH = (this.engine.P | this.engine.aS);
        this.engine.bw = (this.engine.af & ~this.engine.bH);
        this.engine.bw = (this.engine.aS ^ this.engine.bw);
        this.engine.bw &= this.engine.d;
        this.engine.ch = (this.engine.af & this.engine.bH);
        this.engine.bR = (this.engine.af & ~this.engine.bH);
        this.engine.bX = (this.engine.d & ~this.engine.bR);
        // bX reads the old by before by is overwritten on the next line, so these two lines cannot
        // be swapped.
        this.engine.bX = (this.engine.by ^ this.engine.bX);
        // bH now holds P | aS, so bH & ~aS reduces to P & ~aS. Example: P = 0110 and aS = 0011
        // give bH = 0111 and by = 0100.
        this.engine.by = (this.engine.bH & ~this.engine.aS);
        this.engine.bO = (this.engine.bH ^ this.engine.af);
        this.engine.aw = (this.engine.d | this.engine.bO);
        this.engine.bB = (this.engine.bH ^ this.engine.bB);
        this.engine.bw = (this.engine.bB ^ this.engine.bw);
        this.engine.bB = (this.engine.aS & this.engine.P);
        this.engine.aV = (this.engine.d | this.engine.bB);
        this.engine.aW = (this.engine.bB ^ this.engine.af);
        this.engine.aW = (this.engine.aW ^ this.engine.d);
        // bB = aS & P, so aS & ~bB equals aS & ~P, the same value bH held before it was reloaded.
        this.engine.bI = (this.engine.aS & ~this.engine.bB);
        this.engine.bJ = (this.engine.bI ^ this.engine.bJ);
        this.engine.au = (this.engine.bI ^ this.engine.au);
        this.engine.au |= this.engine.d;
        this.engine.au = (this.engine.af ^ this.engine.au);
        this.engine.bU = (this.engine.bI ^ this.engine.bU);
        this.engine.bI = (this.engine.d & ~this.engine.bU);
        // bc = P ^ aS is read by ch, bZ and bU before bc itself is rewritten as af & ~bc and then
        // combined with bH, d and bR.
        this.engine.bc = (this.engine.P ^ this.engine.aS);
        this.engine.ch = (this.engine.bc ^ this.engine.ch);
        this.engine.ch |= this.engine.d;
        this.engine.bZ = (this.engine.af & this.engine.bc);
        this.engine.bZ = (this.engine.bB ^ this.engine.bZ);
        this.engine.bZ &= ~this.engine.d;
        this.engine.bZ = (this.engine.bU ^ this.engine.bZ);
        this.engine.bU = (this.engine.af & this.engine.bc);
        this.engine.bU = (this.engine.by ^ this.engine.bU);
        this.engine.bU = (this.engine.d & ~this.engine.bU);
        this.engine.bc = (this.engine.af & ~this.engine.bc);
        this.engine.bc = (this.engine.bH ^ this.engine.bc);
        this.engine.bc |= this.engine.d;
        this.engine.bc = (this.engine.bR ^ this.engine.bc);
        this.engine.aB = (this.engine.aS ^ this.engine.aB);
        this.engine.ch = (this.engine.aB ^ this.engine.ch);
        this.engine.bx = (this.engine.aB ^ this.engine.bx);
        // The bu, s, am, bh and aI values prepared from j are finished here against aS. Each one
        // either ORs aS in or clears aS's positions before a final XOR.
        this.engine.bu = (this.engine.aS | this.engine.bu);
        this.engine.bu = (this.engine.ao ^ this.engine.bu);
        this.engine.ao = (this.engine.d & ~this.engine.aS);
        this.engine.ao = (this.engine.bJ ^ this.engine.ao);
        this.engine.s &= ~this.engine.aS;
        this.engine.s = (this.engine.aT ^ this.engine.s);
        this.engine.am &= ~this.engine.aS;
        this.engine.am = (this.engine.bV ^ this.engine.am);
        this.engine.bV = (this.engine.af & ~this.engine.aS);
        this.engine.bV = (this.engine.aS ^ this.engine.bV);
        this.engine.bU = (this.engine.bV ^ this.engine.bU);
        this.engine.bV = (this.engine.d | this.engine.bV);
        this.engine.bh &= ~this.engine.aS;
        this.engine.bh = (this.engine.bm ^ this.engine.bh);
        this.engine.aI = (this.engine.aS | this.engine.aI);
        this.engine.aI = (this.engine.bN ^ this.engine.aI);
        this.engine.bN = (this.engine.ax & ~this.engine.E);
        this.engine.bN = (this.engine.ah ^ this.engine.bN);
        // ah is first the temporary bN & M. It is then rebuilt as (new bN ^ ah) | g, so the second
        // form depends on the first.
        this.engine.ah = (this.engine.bN & this.engine.M);
        this.engine.at = (this.engine.bN ^ this.engine.at);
        this.engine.bN = (this.engine.be & ~this.engine.E);
        this.engine.bN = (this.engine.ce ^ this.engine.bN);
        this.engine.ah = (this.engine.bN ^ this.engine.ah);
        this.engine.ah |= this.engine.g;
        this.engine.ax = (this.engine.ax & ~this.engine.E);
        this.engine.ax = (this.engine.be ^ this.engine.ax);
        this.engine.ax &= this.engine.M;
        // ce is reused as E ^ ak now that its last earlier read, inside bN, is done. It joins both
        // cg and aJ, which then feed bL and bk.
        this.engine.ce = (this.engine.E ^ this.engine.ak);
        this.engine.cg = (this.engine.ce ^ this.engine.cg);
        this.engine.bL = (this.engine.cg ^ this.engine.bL);
        this.engine.aJ = (this.engine.ce ^ this.engine.aJ);
        this.engine.bk = (this.engine.aJ ^ this.engine.bk);
        // U & ~bk is zero wherever U is 0, so there the XOR leaves bk equal to ap. l absorbs the
        // result.
        this.engine.bk = (this.engine.U & ~this.engine.bk);
        this.engine.bk = (this.engine.ap ^ this.engine.bk);
        this.engine.l = (this.engine.bk ^ this.engine.l);
        this.engine.bk = (this.engine.E | this.engine.ai);
        this.engine.bk = (this.engine.aO ^ this.engine.bk);
        this.engine.ar = (this.engine.bk ^ this.engine.ar);
        this.engine.ax = (this.engine.bk ^ this.engine.ax);
        this.engine.ah = (this.engine.ax ^ this.engine.ah);
        // This ax ends as o & ~(...), which is zero wherever o is zero. It waits unchanged until
        // be is XORed in and ad absorbs the sum.
        this.engine.ax = (this.engine.E | this.engine.ai);
        this.engine.ax = (this.engine.w ^ this.engine.ax);
        this.engine.ax &= ~this.engine.M;
        this.engine.ax |= this.engine.g;
        this.engine.ax = (this.engine.ar ^ this.engine.ax);
        this.engine.ax = (this.engine.o & ~this.engine.ax);
        this.engine.ar = (this.engine.E | this.engine.be);
        this.engine.ar &= this.engine.M;
        this.engine.ar = (this.engine.bN ^ this.engine.ar);
        this.engine.aQ = (this.engine.ar ^ this.engine.aQ);
        // aA, unchanged since the o-masked chain, takes aQ and is folded into D. Every later read
        // of D sees this new value, and aA is freed to hold T ^ D.
        this.engine.aA = (this.engine.aQ ^ this.engine.aA);
        this.engine.D = (this.engine.aA ^ this.engine.D);
        this.engine.aA = (this.engine.T ^ this.engine.D);
        this.engine.aR |= this.engine.D;
        // av must be taken from aR before aR is overwritten. The two results split aR by br: av
        // keeps aR where br is 0, and aR becomes the inverse of its old bits where br is 1.
        this.engine.aR = (this.engine.av ^ this.engine.aR);
        this.engine.av = (this.engine.aR & ~this.engine.br);
        this.engine.aR = (this.engine.br & ~this.engine.aR);
        this.engine.bj &= ~this.engine.D;
        this.engine.bj = (this.engine.bg ^ this.engine.bj);
        this.engine.av = (this.engine.bj ^ this.engine.av);
        this.engine.I = (this.engine.av ^ this.engine.I);
        this.engine.aR = (this.engine.bj ^ this.engine.aR);
        this.engine.bT = (this.engine.aR ^ this.engine.bT);
        // Same split as for aR and av, applied to bP and aH against br once D has been folded into
        // bP.
        this.engine.bP &= ~this.engine.D;
        this.engine.bP = (this.engine.aH ^ this.engine.bP);
        this.engine.aH = (this.engine.bP & ~this.engine.br);
        this.engine.bP = (this.engine.br & ~this.engine.bP);
        // aR, bg, aQ and bN are masks of T against D: T & ~D, T & D, D & ~T, and T & ~D again,
        // since (D | T) & ~D drops every D bit. Example: T = 1100 and D = 1010 give 0100, 1000,
        // 0010 and 0100.
        this.engine.aR = (this.engine.T & ~this.engine.D);
        this.engine.bj = (this.engine.aR & ~this.engine.L);
        this.engine.av = (this.engine.aR & ~this.engine.L);
        this.engine.bg = (this.engine.T & this.engine.D);
        this.engine.aQ = (this.engine.D & ~this.engine.bg);
        this.engine.ar = (this.engine.L | this.engine.aQ);
        this.engine.bN = (this.engine.D | this.engine.T);
        this.engine.bN &= ~this.engine.D;
        // bd is rebuilt from its old value, D and bq, then added to aH and bP. ak and aa absorb
        // those; ak's new value affects only steps from here on, while every earlier step used the
        // old ak.
        this.engine.bd |= this.engine.D;
        this.engine.bd = (this.engine.bq ^ this.engine.bd);
        this.engine.aH = (this.engine.bd ^ this.engine.aH);
        this.engine.ak = (this.engine.aH ^ this.engine.ak);
        this.engine.bP = (this.engine.bd ^ this.engine.bP);
        this.engine.aa = (this.engine.bP ^ this.engine.aa);
        // bP is reloaded as D & ~T, equal to aQ at this point. The earlier bP has already been
        // folded into aa.
        this.engine.bP = (this.engine.D & ~this.engine.T);
        // bs is refreshed from E and aq absorbs it. Positions where M is 1 are then cleared, bW is
        // XORed in, the result is masked by U and bL is XORed in. aj absorbs the total and drives
        // the p, x, F, h and N section below.
        this.engine.bs = (this.engine.E ^ this.engine.bs);
        this.engine.aq = (this.engine.bs ^ this.engine.aq);
        this.engine.aq &= ~this.engine.M;
        this.engine.aq = (this.engine.bW ^ this.engine.aq);
        this.engine.aq = (this.engine.U & this.engine.aq);
        this.engine.aq = (this.engine.bL ^ this.engine.aq);
        this.engine.aj = (this.engine.aq ^ this.engine.aj);
        this.engine.aq = (this.engine.F | this.engine.aj);
        this.engine.bL = (this.engine.p & ~this.engine.aj);
        this.engine.bW = (this.engine.p & ~this.engine.aj);
        this.engine.bs = (this.engine.p & this.engine.aj);
        this.engine.bs = (this.engine.F & ~this.engine.bs);
        this.engine.bD = (this.engine.aj ^ this.engine.bD);
        // bd = aj & ~x and, a few steps on, ap = aj & x split aj by x. bD later holds x ^ aj and
        // then x & ~aj, covering the remaining region.
        this.engine.bd = (this.engine.aj & ~this.engine.x);
        this.engine.aH = (this.engine.p & this.engine.bd);
        this.engine.bq = (this.engine.aj & ~this.engine.bd);
        this.engine.bk = (this.engine.F & ~this.engine.bq);
        this.engine.aO = (this.engine.p & ~this.engine.bd);
        this.engine.aO = (this.engine.bd ^ this.engine.aO);
        this.engine.ap = (this.engine.aj & this.engine.x);
        this.engine.aJ = (this.engine.ap ^ this.engine.p);
        this.engine.aq = (this.engine.aJ ^ this.engine.aq);
        this.engine.aJ &= this.engine.F;
        this.engine.ce = (this.engine.p & this.engine.aj);
        this.engine.cg = (this.engine.p & ~this.engine.aj);
        this.engine.cg &= this.engine.F;
        this.engine.cg = (this.engine.bK ^ this.engine.cg);
        this.engine.cg = (this.engine.h & ~this.engine.cg);
        this.engine.bK = (this.engine.p & ~this.engine.aj);
        this.engine.bK = (this.engine.bd ^ this.engine.bK);
        this.engine.bd = (this.engine.p & this.engine.aj);
        this.engine.bd = (this.engine.ap ^ this.engine.bd);
        this.engine.bm = (this.engine.bd & this.engine.F);
        // bd ^ (bd & ~F) keeps the bits of bd that are also in F, so aT becomes bd & F. With bd =
        // 0110 and F = 0011 that is 0110 ^ 0100 = 0010.
        this.engine.aT = (this.engine.bd & ~this.engine.F);
        this.engine.aT = (this.engine.bd ^ this.engine.aT);
        this.engine.aT = (this.engine.h & this.engine.aT);
        // OR with N forces aT to 1 wherever N is 1, and it stays so until bJ is XORed in and G
        // absorbs the result.
        this.engine.aT = (this.engine.N | this.engine.aT);
        this.engine.bd = (this.engine.p & this.engine.aj);
        this.engine.bJ = (this.engine.p & ~this.engine.aj);
        this.engine.bJ = (this.engine.ap ^ this.engine.bJ);
        this.engine.bJ &= this.engine.F;
        this.engine.bJ = (this.engine.bD ^ this.engine.bJ);
        this.engine.bJ = (this.engine.h & this.engine.bJ);
        this.engine.bD = (this.engine.x ^ this.engine.aj);
        this.engine.bd = (this.engine.bD ^ this.engine.bd);
        this.engine.bd &= ~this.engine.F;
        this.engine.bd = (this.engine.bK ^ this.engine.bd);
        this.engine.ap = (this.engine.p & ~this.engine.bD);
        this.engine.ap &= this.engine.F;
        this.engine.bL = (this.engine.bD ^ this.engine.bL);
        this.engine.bm = (this.engine.bL ^ this.engine.bm);
        this.engine.bm = (this.engine.h & this.engine.bm);
        this.engine.bm = (this.engine.aq ^ this.engine.bm);
        this.engine.aJ = (this.engine.bD ^ this.engine.aJ);
        this.engine.bG = (this.engine.aJ ^ this.engine.bG);
        this.engine.aJ = (this.engine.aj & ~this.engine.bg);
        this.engine.bD = (this.engine.x & ~this.engine.aj);
        this.engine.aq = (this.engine.F & ~this.engine.bD);
        this.engine.aq = (this.engine.bK ^ this.engine.aq);
        this.engine.aq = (this.engine.h & this.engine.aq);
        this.engine.bW = (this.engine.bD ^ this.engine.bW);
        this.engine.bK = (this.engine.F & ~this.engine.bW);
        this.engine.bK = (this.engine.bq ^ this.engine.bK);
        this.engine.aq = (this.engine.bK ^ this.engine.aq);
        // aq is cleared where N is 1, then combined with bm, and Y absorbs it. Y is read much
        // later alongside e and A.
        this.engine.aq &= ~this.engine.N;
        this.engine.aq = (this.engine.bm ^ this.engine.aq);
        this.engine.Y = (this.engine.aq ^ this.engine.Y);
        this.engine.bW = (this.engine.F & ~this.engine.bW);
        this.engine.bW = (this.engine.aO ^ this.engine.bW);
        this.engine.cg = (this.engine.bW ^ this.engine.cg);
        // bD holds x & ~aj here, so bD | aj equals x | aj. Example: x = 1100 and aj = 1010 give bD
        // = 0100 and bW = 1110.
        this.engine.bW = (this.engine.bD | this.engine.aj);
        this.engine.ce = (this.engine.bW ^ this.engine.ce);
        this.engine.bs = (this.engine.ce ^ this.engine.bs);
        this.engine.bs = (this.engine.h & this.engine.bs);
        this.engine.bs = (this.engine.bk ^ this.engine.bs);
        // bs is forced to 1 where N is 1, then XORed with bG and with C. No step of this method
        // writes C.
        this.engine.bs |= this.engine.N;
        this.engine.bs = (this.engine.bG ^ this.engine.bs);
        this.engine.bs = (this.engine.bs ^ this.engine.C);
        this.engine.aH = (this.engine.bW ^ this.engine.aH);
        this.engine.ap = (this.engine.aH ^ this.engine.ap);
        this.engine.bJ = (this.engine.ap ^ this.engine.bJ);
        this.engine.bJ &= ~this.engine.N;
        this.engine.bJ = (this.engine.cg ^ this.engine.bJ);
        // ac was read throughout the E section above with its value from before the call. It
        // changes only here, so the masks of ac against a built further down see the new value.
        this.engine.ac = (this.engine.bJ ^ this.engine.ac);
        this.engine.bJ = (this.engine.p & this.engine.bD);
        this.engine.bJ = (this.engine.bD ^ this.engine.bJ);
        this.engine.bJ = (this.engine.h & ~this.engine.bJ);
        this.engine.bJ = (this.engine.bd ^ this.engine.bJ);
        this.engine.aT = (this.engine.bJ ^ this.engine.aT);
        this.engine.G = (this.engine.aT ^ this.engine.G);
        this.engine.be = (this.engine.be & ~this.engine.E);
        this.engine.be = (this.engine.ai ^ this.engine.be);
        this.engine.be &= this.engine.M;
        this.engine.be |= this.engine.g;
        this.engine.be = (this.engine.at ^ this.engine.be);
        this.engine.ax = (this.engine.be ^ this.engine.ax);
        this.engine.ad = (this.engine.ax ^ this.engine.ad);
        // W loses every bit set in the new ad, and aN becomes ad & ~aN from its old value.
        this.engine.W &= ~this.engine.ad;
        this.engine.aN = (this.engine.ad & ~this.engine.aN);
        this.engine.ax = (this.engine.E | this.engine.ai);
        this.engine.ax = (this.engine.M & ~this.engine.ax);
        this.engine.an = (this.engine.ax ^ this.engine.an);
        this.engine.an &= this.engine.o;
        this.engine.an = (this.engine.ah ^ this.engine.an);
        // Z absorbs an and bM absorbs Z. The block that follows builds masks from Z, f, B and br
        // and finishes several fields that were started earlier.
        this.engine.Z = (this.engine.an ^ this.engine.Z);
        this.engine.bM = (this.engine.Z ^ this.engine.bM);
        this.engine.an = (this.engine.f | this.engine.Z);
        this.engine.ah = (this.engine.B | this.engine.an);
        this.engine.ah = (this.engine.br | this.engine.ah);
        this.engine.an = (this.engine.B | this.engine.an);
        // ax = Z & ~f, so Z & ~ax reduces to Z & f, the same value cg receives a few steps later.
        // Example: Z = 1100 and f = 1010 give ax = 0100 and bJ = 1000.
        this.engine.ax = (this.engine.Z & ~this.engine.f);
        this.engine.be = (this.engine.ax & ~this.engine.B);
        this.engine.at = (this.engine.ax & ~this.engine.br);
        this.engine.aT = (this.engine.ax ^ this.engine.B);
        this.engine.aT = (this.engine.aT ^ this.engine.br);
        this.engine.bJ = (this.engine.Z & ~this.engine.ax);
        this.engine.bd = (this.engine.br | this.engine.bJ);
        this.engine.bd = (this.engine.Z ^ this.engine.bd);
        this.engine.bD = (this.engine.bJ ^ this.engine.B);
        this.engine.bD &= ~this.engine.br;
        this.engine.bD = (this.engine.cb ^ this.engine.bD);
        this.engine.an = (this.engine.bJ ^ this.engine.an);
        this.engine.an &= ~this.engine.br;
        this.engine.an = (this.engine.Z ^ this.engine.an);
        this.engine.bJ = (this.engine.ax & ~this.engine.B);
        // ay, whose br bits were cleared earlier, absorbs B | ax through cb. cb is then reused as
        // Z & ~B.
        this.engine.cb = (this.engine.B | this.engine.ax);
        this.engine.ay = (this.engine.cb ^ this.engine.ay);
        this.engine.cb = (this.engine.Z & ~this.engine.B);
        this.engine.cg = (this.engine.Z & this.engine.f);
        this.engine.ap = (this.engine.f ^ this.engine.Z);
        this.engine.aH = (this.engine.ap & ~this.engine.B);
        this.engine.aH = (this.engine.cg ^ this.engine.aH);
        this.engine.cf = (this.engine.aH ^ this.engine.cf);
        this.engine.aH = (this.engine.ap & ~this.engine.B);
        this.engine.aH = (this.engine.ax ^ this.engine.aH);
        this.engine.cb = (this.engine.ap ^ this.engine.cb);
        this.engine.cb |= this.engine.br;
        this.engine.ax = (this.engine.f & ~this.engine.Z);
        this.engine.cg = (this.engine.B | this.engine.ax);
        this.engine.cg = (this.engine.ap ^ this.engine.cg);
        this.engine.cb = (this.engine.cg ^ this.engine.cb);
        this.engine.cg = (this.engine.B | this.engine.ax);
        this.engine.cg = (this.engine.f ^ this.engine.cg);
        this.engine.bW = (this.engine.br | this.engine.cg);
        this.engine.at = (this.engine.cg ^ this.engine.at);
        // ax now holds f & ~Z, so ax | Z equals f | Z. bG is then derived three times from cg &
        // ~B, each copy combined differently.
        this.engine.cg = (this.engine.ax | this.engine.Z);
        this.engine.bG = (this.engine.cg & ~this.engine.B);
        this.engine.bA = (this.engine.bG ^ this.engine.bA);
        this.engine.ah = (this.engine.bG ^ this.engine.ah);
        this.engine.bG = (this.engine.cg & ~this.engine.B);
        this.engine.bG = (this.engine.Z ^ this.engine.bG);
        this.engine.bW = (this.engine.bG ^ this.engine.bW);
        this.engine.bG = (this.engine.cg & ~this.engine.B);
        this.engine.bG = (this.engine.ap ^ this.engine.bG);
        this.engine.bG |= this.engine.br;
        this.engine.bJ = (this.engine.cg ^ this.engine.bJ);
        this.engine.bG = (this.engine.bJ ^ this.engine.bG);
        this.engine.bJ = (this.engine.ax & ~this.engine.B);
        this.engine.bJ = (this.engine.ap ^ this.engine.bJ);
        this.engine.bJ |= this.engine.br;
        this.engine.bJ = (this.engine.bM ^ this.engine.bJ);
        this.engine.be = (this.engine.ax ^ this.engine.be);
        this.engine.be ^= this.engine.br;
        // Every input to the chain feeding m (r, b, z, H, aC, al, aZ and m) is still at its value
        // from before the call, since no earlier step writes them. The result can therefore be
        // worked out from the entry state alone.
        this.engine.b = (this.engine.r & ~this.engine.b);
        this.engine.z = (this.engine.b & ~this.engine.z);
        this.engine.z = (this.engine.H & ~this.engine.z);
        this.engine.aC = (this.engine.z ^ this.engine.aC);
        this.engine.aC |= this.engine.al;
        this.engine.aC = (this.engine.aZ ^ this.engine.aC);
        this.engine.m = (this.engine.aC ^ this.engine.m);
        this.engine.aC = (this.engine.m & ~this.engine.aX);
        this.engine.aC &= ~this.engine.K;
        this.engine.aZ = (this.engine.m & this.engine.e);
        this.engine.aZ = (this.engine.u ^ this.engine.aZ);
        this.engine.z = (this.engine.e ^ this.engine.m);
        // bi ^ (m & ~bi) equals m | bi, and the OR with K then sets K's bits. Example: m = 1000,
        // bi = 0100 and K = 0001 give m & ~bi = 1000, then 1100, then 1101.
        this.engine.H = (this.engine.m & ~this.engine.bi);
        this.engine.H = (this.engine.bi ^ this.engine.H);
        this.engine.H |= this.engine.K;
        this.engine.b = (this.engine.m & this.engine.e);
        this.engine.b = (this.engine.as ^ this.engine.b);
        this.engine.as = (this.engine.m & ~this.engine.bQ);
        this.engine.as = (this.engine.bi ^ this.engine.as);
        this.engine.r = (this.engine.as | this.engine.K);
        this.engine.r = (this.engine.z ^ this.engine.r);
        this.engine.as |= this.engine.K;
        this.engine.as = (this.engine.b ^ this.engine.as);
        this.engine.as |= this.engine.C;
        this.engine.b = (this.engine.m & ~this.engine.u);
        this.engine.b = (this.engine.aU ^ this.engine.b);
        this.engine.H = (this.engine.b ^ this.engine.H);
        this.engine.ba = (this.engine.m & this.engine.ba);
        this.engine.ba = (this.engine.K | this.engine.ba);
        this.engine.b = (this.engine.m & ~this.engine.e);
        this.engine.b = (this.engine.bQ ^ this.engine.b);
        this.engine.ba = (this.engine.b ^ this.engine.ba);
        this.engine.as = (this.engine.ba ^ this.engine.as);
        this.engine.bz = (this.engine.m & ~this.engine.bz);
        this.engine.bz = (this.engine.aX ^ this.engine.bz);
        this.engine.aC = (this.engine.bz ^ this.engine.aC);
        this.engine.bz = (this.engine.m & ~this.engine.bQ);
        this.engine.bz &= ~this.engine.K;
        this.engine.bz = (this.engine.aZ ^ this.engine.bz);
        this.engine.bz &= ~this.engine.C;
        this.engine.bz = (this.engine.r ^ this.engine.bz);
        this.engine.bQ = (this.engine.m & this.engine.bQ);
        this.engine.bQ = (this.engine.bi ^ this.engine.bQ);
        this.engine.az = (this.engine.bQ ^ this.engine.az);
        this.engine.az |= this.engine.C;
        this.engine.az = (this.engine.H ^ this.engine.az);
        // H is reloaded as as ^ (ag & ~az), and al absorbs it. The F, N, ad and V section below
        // reads the new al.
        this.engine.H = (this.engine.ag & ~this.engine.az);
        this.engine.H = (this.engine.as ^ this.engine.H);
        this.engine.al = (this.engine.H ^ this.engine.al);
        this.engine.H = (this.engine.F & ~this.engine.al);
        this.engine.bi = (this.engine.N & ~this.engine.H);
        this.engine.r = (this.engine.H ^ this.engine.N);
        this.engine.r &= ~this.engine.ad;
        this.engine.aZ = (this.engine.N & this.engine.H);
        this.engine.aZ &= ~this.engine.ad;
        this.engine.aZ = (this.engine.H ^ this.engine.aZ);
        // H holds F & ~al, so F & ~H reduces to F & al. Example: F = 1100 and al = 1010 give H =
        // 0100 and aX = 1000.
        this.engine.aX = (this.engine.F & ~this.engine.H);
        this.engine.ba = (this.engine.N & ~this.engine.aX);
        this.engine.ba = (this.engine.aX ^ this.engine.ba);
        this.engine.aX = (this.engine.N & ~this.engine.aX);
        this.engine.aX |= this.engine.ad;
        this.engine.b = (this.engine.N & ~this.engine.H);
        this.engine.aU = (this.engine.al ^ this.engine.F);
        this.engine.z = (this.engine.N & this.engine.aU);
        this.engine.z = (this.engine.H ^ this.engine.z);
        this.engine.bM = (this.engine.N & this.engine.aU);
        this.engine.ap = (this.engine.aU ^ this.engine.N);
        this.engine.ap &= ~this.engine.ad;
        this.engine.bi = (this.engine.aU ^ this.engine.bi);
        this.engine.aX = (this.engine.bi ^ this.engine.aX);
        this.engine.aU = (this.engine.N & ~this.engine.aU);
        this.engine.aU = (this.engine.H ^ this.engine.aU);
        this.engine.W = (this.engine.aU ^ this.engine.W);
        this.engine.W = (this.engine.V & ~this.engine.W);
        this.engine.aU = (this.engine.al & this.engine.F);
        this.engine.aU = (this.engine.N & this.engine.aU);
        this.engine.aU = (this.engine.F ^ this.engine.aU);
        this.engine.aU |= this.engine.ad;
        this.engine.H = (this.engine.N & ~this.engine.al);
        this.engine.aU = (this.engine.H ^ this.engine.aU);
        this.engine.bu = (this.engine.al & ~this.engine.bu);
        this.engine.bu = (this.engine.am ^ this.engine.bu);
        // m is updated a second time. The masks above used the value left by aC, while reads from
        // here on see this one.
        this.engine.m = (this.engine.bu ^ this.engine.m);
        this.engine.ci = (this.engine.ci & ~this.engine.al);
        this.engine.ci = (this.engine.aI ^ this.engine.ci);
        // E changes for the second time in the call. ci is cleared where al is 1 and XORed with
        // aI; steps before this line read the earlier E, and steps after read the new one.
        this.engine.E = (this.engine.ci ^ this.engine.E);
        this.engine.ci = (this.engine.al | this.engine.F);
        this.engine.bo = (this.engine.ci ^ this.engine.bo);
        this.engine.bu = (this.engine.ad & ~this.engine.bo);
        this.engine.bu = (this.engine.ba ^ this.engine.bu);
        this.engine.bu = (this.engine.V & ~this.engine.bu);
        this.engine.bo |= this.engine.ad;
        this.engine.am = (this.engine.ad & ~this.engine.ci);
        this.engine.am = (this.engine.bi ^ this.engine.am);
        this.engine.am = (this.engine.V & this.engine.am);
        this.engine.bi = (this.engine.N & this.engine.al);
        this.engine.bh = (this.engine.al & ~this.engine.bh);
        this.engine.bh = (this.engine.aI ^ this.engine.bh);
        // A absorbs bh, and the next steps take masks of A and I. Example: A = 1100 and I = 1010
        // give H = 1000, cg = 0010, ce = 0100, and both bk and aO equal to A | I = 1110.
        this.engine.A = (this.engine.bh ^ this.engine.A);
        this.engine.bh = (this.engine.Y & this.engine.A);
        this.engine.aI = (this.engine.I ^ this.engine.A);
        this.engine.H = (this.engine.I & this.engine.A);
        this.engine.cg = (this.engine.I & ~this.engine.A);
        this.engine.bk = (this.engine.A | this.engine.cg);
        this.engine.ce = (this.engine.A & ~this.engine.I);
        this.engine.aO = (this.engine.A | this.engine.I);
        this.engine.aq = (this.engine.N & ~this.engine.al);
        this.engine.aq = (this.engine.al ^ this.engine.aq);
        this.engine.bm = (this.engine.aq & ~this.engine.ad);
        this.engine.cc = (this.engine.al & this.engine.cc);
        this.engine.cc = (this.engine.s ^ this.engine.cc);
        // O absorbs cc after cc has been masked by al and combined with s.
        this.engine.O = (this.engine.cc ^ this.engine.O);
        this.engine.bt = (this.engine.al ^ this.engine.bt);
        this.engine.aN = (this.engine.bt ^ this.engine.aN);
        this.engine.ap = (this.engine.bt ^ this.engine.ap);
        this.engine.ap = (this.engine.V & this.engine.ap);
        this.engine.ap = (this.engine.aN ^ this.engine.ap);
        this.engine.aN = (this.engine.al & ~this.engine.F);
        this.engine.bM = (this.engine.aN ^ this.engine.bM);
        this.engine.r = (this.engine.bM ^ this.engine.r);
        this.engine.W = (this.engine.r ^ this.engine.W);
        this.engine.bv = (this.engine.aN ^ this.engine.bv);
        this.engine.bv &= ~this.engine.ad;
        this.engine.bv = (this.engine.z ^ this.engine.bv);
        this.engine.bv = (this.engine.V & this.engine.bv);
        this.engine.bv = (this.engine.aZ ^ this.engine.bv);
        this.engine.bv |= this.engine.aL;
        this.engine.bi = (this.engine.aN ^ this.engine.bi);
        this.engine.bi = (this.engine.V & ~this.engine.bi);
        this.engine.bi = (this.engine.aX ^ this.engine.bi);
        this.engine.bv = (this.engine.bi ^ this.engine.bv);
        // i absorbs bv, which was cleared by nothing but combined with bi after the OR with aL
        // forced its aL bits to 1.
        this.engine.i = (this.engine.bv ^ this.engine.i);
        this.engine.bv = (this.engine.N & this.engine.aN);
        this.engine.bv = (this.engine.aN ^ this.engine.bv);
        this.engine.bv &= ~this.engine.ad;
        this.engine.bv = (this.engine.ci ^ this.engine.bv);
        this.engine.bu = (this.engine.bv ^ this.engine.bu);
        this.engine.bu &= ~this.engine.aL;
        this.engine.bu = (this.engine.W ^ this.engine.bu);
        // bu becomes final with ag XORed in. ag is reloaded later from aK and bz.
        this.engine.bu = (this.engine.bu ^ this.engine.ag);
        this.engine.b = (this.engine.aN ^ this.engine.b);
        this.engine.bm = (this.engine.b ^ this.engine.bm);
        this.engine.am = (this.engine.bm ^ this.engine.am);
        this.engine.aN = (this.engine.F | this.engine.aN);
        this.engine.bm = (this.engine.aN ^ this.engine.N);
        this.engine.bm &= ~this.engine.ad;
        this.engine.bm = (this.engine.aq ^ this.engine.bm);
        this.engine.bm = (this.engine.V & ~this.engine.bm);
        this.engine.bm = (this.engine.aU ^ this.engine.bm);
        this.engine.bm |= this.engine.aL;
        this.engine.bm = (this.engine.ap ^ this.engine.bm);
        this.engine.ai = (this.engine.bm ^ this.engine.ai);
        // ai has just absorbed bm, and ai ^ (E | ai) reduces to E & ~ai. Example: E = 1100 and ai
        // = 1010 give 1110 ^ 1010 = 0100. ap, aq and W are each loaded with ai & ~E.
        this.engine.bm = (this.engine.E | this.engine.ai);
        this.engine.bm = (this.engine.ai ^ this.engine.bm);
        this.engine.ap = (this.engine.ai & ~this.engine.E);
        this.engine.aU = (this.engine.ai & ~this.engine.bs);
        this.engine.aq = (this.engine.ai & ~this.engine.E);
        this.engine.b = (this.engine.E | this.engine.ai);
        this.engine.W = (this.engine.ai & ~this.engine.E);
        this.engine.aN = (this.engine.N & this.engine.aN);
        this.engine.aN = (this.engine.ci ^ this.engine.aN);
        this.engine.bo = (this.engine.aN ^ this.engine.bo);
        this.engine.bo = (this.engine.V & this.engine.bo);
        this.engine.aN = (this.engine.ad | this.engine.aN);
        this.engine.aN = (this.engine.ba ^ this.engine.aN);
        this.engine.bo = (this.engine.aN ^ this.engine.bo);
        this.engine.bo &= ~this.engine.aL;
        this.engine.bo = (this.engine.am ^ this.engine.bo);
        // k absorbs bo. The c, bb and k section below reads the new k.
        this.engine.k = (this.engine.bo ^ this.engine.k);
        this.engine.az &= ~this.engine.ag;
        this.engine.az = (this.engine.as ^ this.engine.az);
        // ab absorbs az, and az is reused as D ^ ab with L's positions cleared.
        this.engine.ab = (this.engine.az ^ this.engine.ab);
        this.engine.az = (this.engine.D ^ this.engine.ab);
        this.engine.az &= ~this.engine.L;
        this.engine.as = (this.engine.ab & this.engine.bg);
        this.engine.as &= ~this.engine.L;
        this.engine.bo = (this.engine.ab & this.engine.bP);
        this.engine.bo = (this.engine.aA ^ this.engine.bo);
        this.engine.bo &= ~this.engine.L;
        this.engine.am = (this.engine.ab & this.engine.aA);
        this.engine.am = (this.engine.aA ^ this.engine.am);
        this.engine.aN = (this.engine.ab & ~this.engine.D);
        this.engine.aN &= this.engine.L;
        this.engine.ba = (this.engine.ab & ~this.engine.T);
        this.engine.bj = (this.engine.ba ^ this.engine.bj);
        this.engine.bj = (this.engine.aj & this.engine.bj);
        this.engine.ba = (this.engine.ab & ~this.engine.T);
        this.engine.ba = (this.engine.aQ ^ this.engine.ba);
        this.engine.bo = (this.engine.ba ^ this.engine.bo);
        this.engine.bj = (this.engine.bo ^ this.engine.bj);
        this.engine.bj |= this.engine.h;
        this.engine.bo = (this.engine.aR ^ this.engine.ab);
        this.engine.bo = (this.engine.bo ^ this.engine.L);
        this.engine.ba = (this.engine.ab & ~this.engine.D);
        this.engine.ba = (this.engine.D ^ this.engine.ba);
        this.engine.ci = (this.engine.ba & ~this.engine.L);
        this.engine.ci = (this.engine.aA ^ this.engine.ci);
        this.engine.ba = (this.engine.L | this.engine.ba);
        this.engine.ba = (this.engine.ab ^ this.engine.ba);
        this.engine.ba = (this.engine.aj & this.engine.ba);
        this.engine.ba = (this.engine.ci ^ this.engine.ba);
        this.engine.bj = (this.engine.ba ^ this.engine.bj);
        // c absorbs bj. bj, ba and bv are each loaded with c & ~bT, and only bv is then turned
        // into c & bT.
        this.engine.c = (this.engine.bj ^ this.engine.c);
        this.engine.bj = (this.engine.c & ~this.engine.bT);
        this.engine.ba = (this.engine.c & ~this.engine.bT);
        this.engine.ci = (this.engine.cg & this.engine.c);
        this.engine.ci = (this.engine.k | this.engine.ci);
        this.engine.bv = (this.engine.c & ~this.engine.bT);
        this.engine.bv = (this.engine.c ^ this.engine.bv);
        this.engine.bi = (this.engine.aI & ~this.engine.c);
        this.engine.aX = (this.engine.c & ~this.engine.ce);
        this.engine.aX &= ~this.engine.k;
        this.engine.aZ = (this.engine.ab & ~this.engine.D);
        this.engine.aZ = (this.engine.bg ^ this.engine.aZ);
        this.engine.av = (this.engine.aZ ^ this.engine.av);
        this.engine.av = (this.engine.aj & this.engine.av);
        this.engine.aZ = (this.engine.ab & this.engine.bg);
        this.engine.aZ = (this.engine.aA ^ this.engine.aZ);
        this.engine.z = (this.engine.ab & this.engine.T);
        this.engine.aN = (this.engine.z ^ this.engine.aN);
        this.engine.aN = (this.engine.aj & this.engine.aN);
        this.engine.aN = (this.engine.as ^ this.engine.aN);
        this.engine.aN |= this.engine.h;
        this.engine.z |= this.engine.L;
        this.engine.z = (this.engine.am ^ this.engine.z);
        this.engine.av = (this.engine.z ^ this.engine.av);
        this.engine.aR = (this.engine.ab & this.engine.aR);
        this.engine.aR = (this.engine.D ^ this.engine.aR);
        this.engine.ar = (this.engine.aR ^ this.engine.ar);
        this.engine.ar = (this.engine.aj & ~this.engine.ar);
        this.engine.bP ^= this.engine.ab;
        this.engine.aR = (this.engine.ab & ~this.engine.bg);
        this.engine.aR = (this.engine.bN ^ this.engine.aR);
        this.engine.aR = (this.engine.L & ~this.engine.aR);
        this.engine.aR = (this.engine.aZ ^ this.engine.aR);
        this.engine.aJ = (this.engine.aR ^ this.engine.aJ);
        this.engine.aN = (this.engine.aJ ^ this.engine.aN);
        // e absorbs aN. The following masks of Y, e and A all read this new e.
        this.engine.e = (this.engine.aN ^ this.engine.e);
        this.engine.aN = (this.engine.m & this.engine.e);
        this.engine.aJ = (this.engine.e & this.engine.A);
        this.engine.aR = (this.engine.Y & this.engine.aJ);
        this.engine.bh = (this.engine.aJ ^ this.engine.bh);
        // bN = e & ~A, so e & ~bN reduces to e & A. Example: e = 1100 and A = 1010 give bN = 0100
        // and z = 1000. z is later reused as A | e and then A & ~e.
        this.engine.bN = (this.engine.e & ~this.engine.A);
        this.engine.z = (this.engine.e & ~this.engine.bN);
        this.engine.am = (this.engine.Y & ~this.engine.z);
        this.engine.as = (this.engine.Y & ~this.engine.bN);
        this.engine.r = (this.engine.Y & this.engine.bN);
        this.engine.bM = (this.engine.Y & this.engine.bN);
        this.engine.bt = (this.engine.Y & this.engine.bN);
        this.engine.bt = (this.engine.A ^ this.engine.bt);
        this.engine.aR = (this.engine.bN ^ this.engine.aR);
        this.engine.cc = (this.engine.Y & this.engine.bN);
        this.engine.bN = (this.engine.Y & ~this.engine.bN);
        this.engine.bN = (this.engine.A ^ this.engine.bN);
        this.engine.s = (this.engine.Y & ~this.engine.e);
        this.engine.s = (this.engine.e ^ this.engine.s);
        this.engine.bK = (this.engine.A ^ this.engine.e);
        this.engine.as = (this.engine.bK ^ this.engine.as);
        this.engine.bq = (this.engine.Y & ~this.engine.bK);
        this.engine.bq = (this.engine.aJ ^ this.engine.bq);
        this.engine.aJ = (this.engine.Y & this.engine.bK);
        this.engine.aJ = (this.engine.z ^ this.engine.aJ);
        this.engine.z = (this.engine.A | this.engine.e);
        this.engine.cc = (this.engine.z ^ this.engine.cc);
        this.engine.am = (this.engine.z ^ this.engine.am);
        this.engine.bL = (this.engine.Y & ~this.engine.e);
        this.engine.bL = (this.engine.bK ^ this.engine.bL);
        this.engine.aB = (this.engine.Y & ~this.engine.e);
        this.engine.aB = (this.engine.z ^ this.engine.aB);
        this.engine.z = (this.engine.A & ~this.engine.e);
        this.engine.bR = (this.engine.Y & this.engine.z);
        this.engine.bM = (this.engine.z ^ this.engine.bM);
        this.engine.bH = (this.engine.z | this.engine.e);
        this.engine.by = (this.engine.Y & this.engine.bH);
        this.engine.by = (this.engine.bK ^ this.engine.by);
        this.engine.bB = (this.engine.Y & this.engine.bH);
        this.engine.bB = (this.engine.A ^ this.engine.bB);
        this.engine.bY = (this.engine.ab & ~this.engine.aQ);
        this.engine.bY = (this.engine.aA ^ this.engine.bY);
        this.engine.bY |= this.engine.L;
        this.engine.bY = (this.engine.aZ ^ this.engine.bY);
        this.engine.ar = (this.engine.bY ^ this.engine.ar);
        this.engine.ar &= ~this.engine.h;
        this.engine.ar = (this.engine.av ^ this.engine.ar);
        // q absorbs ar, and G ^ (q & ~G) equals G | q. Example: G = 0011 and q = 0101 give 0100 ^
        // 0011 = 0111. av, bY and aZ take the other masks of q against G.
        this.engine.q = (this.engine.ar ^ this.engine.q);
        this.engine.ar = (this.engine.q & ~this.engine.G);
        this.engine.ar = (this.engine.G ^ this.engine.ar);
        this.engine.av = (this.engine.q & ~this.engine.G);
        this.engine.bY = (this.engine.G ^ this.engine.q);
        this.engine.aZ = (this.engine.q & this.engine.G);
        this.engine.aQ = (this.engine.ab & ~this.engine.aQ);
        this.engine.aQ = (this.engine.bg ^ this.engine.aQ);
        this.engine.az = (this.engine.aQ ^ this.engine.az);
        this.engine.aQ = (this.engine.aj & ~this.engine.az);
        this.engine.aQ = (this.engine.bo ^ this.engine.aQ);
        this.engine.az = (this.engine.aj & this.engine.az);
        this.engine.bo = (this.engine.T ^ this.engine.ab);
        this.engine.bo = (this.engine.bo & ~this.engine.L);
        this.engine.bo = (this.engine.bP ^ this.engine.bo);
        this.engine.az = (this.engine.bo ^ this.engine.az);
        this.engine.az &= ~this.engine.h;
        this.engine.az = (this.engine.aQ ^ this.engine.az);
        // w absorbs az. az is reused as ai | w, and the steps below derive masks of w, ai and E
        // from it.
        this.engine.w = (this.engine.az ^ this.engine.w);
        this.engine.az = (this.engine.ai | this.engine.w);
        this.engine.W = (this.engine.az ^ this.engine.W);
        this.engine.aQ = (this.engine.az & ~this.engine.ai);
        this.engine.aQ = (this.engine.E | this.engine.aQ);
        this.engine.bo = (this.engine.w & this.engine.ai);
        this.engine.bP = (this.engine.E | this.engine.bo);
        this.engine.bP = (this.engine.az ^ this.engine.bP);
        this.engine.bg = (this.engine.E | this.engine.bo);
        this.engine.aA = (this.engine.ai & ~this.engine.bo);
        this.engine.bC = (this.engine.aA ^ this.engine.E);
        this.engine.aq = (this.engine.w ^ this.engine.aq);
        this.engine.aE = (this.engine.w ^ this.engine.ai);
        this.engine.aD = (this.engine.E | this.engine.aE);
        this.engine.aD = (this.engine.bo ^ this.engine.aD);
        this.engine.aY = (this.engine.aE & ~this.engine.E);
        this.engine.aY = (this.engine.az ^ this.engine.aY);
        this.engine.az = (this.engine.w & ~this.engine.ai);
        this.engine.bg = (this.engine.az ^ this.engine.bg);
        this.engine.ae = (this.engine.az & ~this.engine.E);
        this.engine.ae = (this.engine.ai ^ this.engine.ae);
        this.engine.bp = (this.engine.az & ~this.engine.E);
        this.engine.az = (this.engine.az & ~this.engine.E);
        this.engine.az = (this.engine.aE ^ this.engine.az);
        // aK gains bQ and C, then aC. aC becomes bz ^ (ag & ~aK), and X absorbs it; the bI, au,
        // bU, bO and aw steps that follow read the new X.
        this.engine.aK = (this.engine.bQ ^ this.engine.aK);
        this.engine.aK |= this.engine.C;
        this.engine.aK = (this.engine.aC ^ this.engine.aK);
        this.engine.aC = (this.engine.ag & ~this.engine.aK);
        this.engine.aC = (this.engine.bz ^ this.engine.aC);
        this.engine.X = (this.engine.aC ^ this.engine.X);
        this.engine.bI = (this.engine.X | this.engine.bI);
        this.engine.bI = (this.engine.aV ^ this.engine.bI);
        this.engine.bI |= this.engine.bE;
        this.engine.au = (this.engine.X | this.engine.au);
        this.engine.au = (this.engine.bx ^ this.engine.au);
        this.engine.bU = (this.engine.X | this.engine.bU);
        this.engine.bU = (this.engine.ao ^ this.engine.bU);
        this.engine.bU &= ~this.engine.bE;
        this.engine.bO = (this.engine.bO & ~this.engine.X);
        this.engine.bO = (this.engine.aW ^ this.engine.bO);
        this.engine.aw = (this.engine.X | this.engine.aw);
        this.engine.aw = (this.engine.bc ^ this.engine.aw);
        this.engine.aw |= this.engine.bE;
        this.engine.aw = (this.engine.bO ^ this.engine.aw);
        // o absorbs aw, and aw is reused as o | E. bO then takes b & ~o.
        this.engine.o = (this.engine.aw ^ this.engine.o);
        this.engine.aw = (this.engine.o | this.engine.E);
        this.engine.bO = (this.engine.b & ~this.engine.o);
        this.engine.bZ = (this.engine.X | this.engine.bZ);
        this.engine.bZ = (this.engine.ch ^ this.engine.bZ);
        this.engine.bI = (this.engine.bZ ^ this.engine.bI);
        // a absorbs bI, and bI is reused as i & ~(G & ~a). The masks of ac against a follow, using
        // the new a.
        this.engine.a = (this.engine.bI ^ this.engine.a);
        this.engine.bI = (this.engine.G & ~this.engine.a);
        this.engine.bI = (this.engine.i & ~this.engine.bI);
        this.engine.bZ = (this.engine.ac & ~this.engine.a);
        this.engine.ch = (this.engine.ac & ~this.engine.a);
        this.engine.bc = (this.engine.ac & this.engine.a);
        this.engine.aW = (this.engine.ac & this.engine.a);
        this.engine.aW = (this.engine.E & ~this.engine.aW);
        this.engine.ao = (this.engine.ac & ~this.engine.a);
        this.engine.av = (this.engine.a & this.engine.av);
        this.engine.bY &= ~this.engine.a;
        this.engine.bx = (this.engine.ac & ~this.engine.a);
        this.engine.bx &= this.engine.E;
        this.engine.aV = (this.engine.ac & ~this.engine.a);
        this.engine.n &= ~this.engine.X;
        this.engine.n = (this.engine.bX ^ this.engine.n);
        this.engine.n = (this.engine.bE | this.engine.n);
        this.engine.n = (this.engine.au ^ this.engine.n);
        // K absorbs n after n is cleared where X is 1, combined with bX and au, and forced to 1
        // where bE is 1.
        this.engine.K = (this.engine.n ^ this.engine.K);
        this.engine.bV &= ~this.engine.X;
        this.engine.bV = (this.engine.bw ^ this.engine.bV);
        this.engine.bU = (this.engine.bV ^ this.engine.bU);
        // bb absorbs bU. The block below combines bb with c, k, I, A, ce and aI and finishes N, T,
        // bE and H once bF is known.
        this.engine.bb = (this.engine.bU ^ this.engine.bb);
        this.engine.bU = (this.engine.bb & this.engine.ce);
        this.engine.bU &= ~this.engine.c;
        this.engine.bV = (this.engine.ce ^ this.engine.bb);
        this.engine.bV = (this.engine.c | this.engine.bV);
        this.engine.bw = (this.engine.bb & this.engine.I);
        this.engine.bw = (this.engine.H ^ this.engine.bw);
        // bw = H ^ (bb & I), where H still holds I & A. H is then reloaded as bw & ~c.
        this.engine.H = (this.engine.bw & ~this.engine.c);
        this.engine.n = (this.engine.bb & this.engine.bk);
        this.engine.n = (this.engine.c | this.engine.n);
        this.engine.au = (this.engine.bb & ~this.engine.aO);
        this.engine.au = (this.engine.aI ^ this.engine.au);
        this.engine.bi = (this.engine.au ^ this.engine.bi);
        this.engine.bi &= ~this.engine.k;
        this.engine.bi = (this.engine.bU ^ this.engine.bi);
        this.engine.bU = (this.engine.bb & ~this.engine.I);
        this.engine.bU = (this.engine.aI ^ this.engine.bU);
        this.engine.n = (this.engine.bU ^ this.engine.n);
        this.engine.bU = (this.engine.bb & this.engine.I);
        this.engine.bU = (this.engine.I ^ this.engine.bU);
        this.engine.bU |= this.engine.c;
        this.engine.cg = (this.engine.bb & this.engine.cg);
        this.engine.bV = (this.engine.cg ^ this.engine.bV);
        this.engine.bV |= this.engine.k;
        this.engine.cg = (this.engine.bb & this.engine.I);
        this.engine.cg = (this.engine.ce ^ this.engine.cg);
        this.engine.cg &= ~this.engine.c;
        this.engine.cg = (this.engine.bw ^ this.engine.cg);
        this.engine.cg &= ~this.engine.k;
        this.engine.cg = (this.engine.n ^ this.engine.cg);
        this.engine.n = (this.engine.c | this.engine.bb);
        this.engine.n = (this.engine.k & this.engine.n);
        this.engine.bw = (this.engine.bb & ~this.engine.aI);
        this.engine.bw = (this.engine.I ^ this.engine.bw);
        this.engine.bX = (this.engine.c | this.engine.bw);
        this.engine.aC = (this.engine.bb & ~this.engine.I);
        this.engine.aC = (this.engine.c | this.engine.aC);
        this.engine.aC = (this.engine.bw ^ this.engine.aC);
        this.engine.aO = (this.engine.bb & ~this.engine.aO);
        this.engine.aO = (this.engine.ce ^ this.engine.aO);
        this.engine.bw = (this.engine.bb & this.engine.ce);
        this.engine.bw = (this.engine.A ^ this.engine.bw);
        this.engine.bw = (this.engine.c | this.engine.bw);
        this.engine.bw = (this.engine.au ^ this.engine.bw);
        this.engine.aX = (this.engine.bw ^ this.engine.aX);
        this.engine.bw = (this.engine.bb & ~this.engine.A);
        this.engine.bw = (this.engine.aI ^ this.engine.bw);
        this.engine.bU = (this.engine.bw ^ this.engine.bU);
        this.engine.n = (this.engine.bU ^ this.engine.n);
        this.engine.bU = (this.engine.k | this.engine.bU);
        this.engine.bU = (this.engine.aC ^ this.engine.bU);
        this.engine.H = (this.engine.bw ^ this.engine.H);
        this.engine.H |= this.engine.k;
        this.engine.H = (this.engine.aO ^ this.engine.H);
        this.engine.aO = (this.engine.bb & ~this.engine.ce);
        this.engine.aO = (this.engine.I ^ this.engine.aO);
        this.engine.aO &= ~this.engine.c;
        this.engine.bV = (this.engine.aO ^ this.engine.bV);
        // bk is refreshed from ce and bb, bX absorbs it, and ci then absorbs bX. ci held k | (cg &
        // c) before this step.
        this.engine.bk = (this.engine.bb & this.engine.bk);
        this.engine.bk = (this.engine.ce ^ this.engine.bk);
        this.engine.bX = (this.engine.bk ^ this.engine.bX);
        this.engine.ci = (this.engine.bX ^ this.engine.ci);
        // ag is reloaded as bz ^ (aK & ~ag), and J absorbs it. The t, B, af and d steps below read
        // the new J.
        this.engine.ag = (this.engine.aK & ~this.engine.ag);
        this.engine.ag = (this.engine.bz ^ this.engine.ag);
        this.engine.J = (this.engine.ag ^ this.engine.J);
        this.engine.cf |= this.engine.J;
        this.engine.cf = (this.engine.bD ^ this.engine.cf);
        this.engine.cf &= this.engine.R;
        this.engine.an &= ~this.engine.J;
        this.engine.an = (this.engine.be ^ this.engine.an);
        this.engine.ax |= this.engine.J;
        this.engine.ax = (this.engine.aT ^ this.engine.ax);
        // aT = t & ~J, so t & ~aT reduces to t & J. Example: t = 1100 and J = 1010 give aT = 0100
        // and be = 1000.
        this.engine.aT = (this.engine.t & ~this.engine.J);
        this.engine.be = (this.engine.t & ~this.engine.aT);
        this.engine.bD = (this.engine.d | this.engine.be);
        this.engine.ag = (this.engine.B | this.engine.be);
        this.engine.be = (this.engine.B | this.engine.be);
        this.engine.be = (this.engine.af & this.engine.be);
        this.engine.bz = (this.engine.aT & ~this.engine.B);
        this.engine.bz = (this.engine.aT ^ this.engine.bz);
        this.engine.bz = (this.engine.af & this.engine.bz);
        this.engine.cb &= ~this.engine.J;
        this.engine.cb = (this.engine.bW ^ this.engine.cb);
        this.engine.cf = (this.engine.cb ^ this.engine.cf);
        // g absorbs cf, and bs ^ (g | bs) reduces to g & ~bs. Example: g = 1100 and bs = 1010 give
        // 1110 ^ 1010 = 0100.
        this.engine.g = (this.engine.cf ^ this.engine.g);
        this.engine.cf = (this.engine.g | this.engine.bs);
        this.engine.cf = (this.engine.bs ^ this.engine.cf);
        this.engine.cb = (this.engine.cf & this.engine.ai);
        this.engine.cf &= this.engine.ai;
        this.engine.bW = (this.engine.ai & ~this.engine.g);
        this.engine.bW = (this.engine.aa & ~this.engine.bW);
        this.engine.aK = (this.engine.g | this.engine.bs);
        this.engine.bX = (this.engine.aK & ~this.engine.ai);
        this.engine.aK |= this.engine.ai;
        this.engine.bk = (this.engine.J ^ this.engine.B);
        this.engine.bk = (this.engine.af & this.engine.bk);
        this.engine.ce = (this.engine.J & ~this.engine.B);
        this.engine.ce = (this.engine.t ^ this.engine.ce);
        this.engine.ce = (this.engine.af & ~this.engine.ce);
        this.engine.ce = (this.engine.t ^ this.engine.ce);
        this.engine.ce |= this.engine.d;
        this.engine.ce = (this.engine.bz ^ this.engine.ce);
        this.engine.ce &= ~this.engine.l;
        this.engine.bA |= this.engine.J;
        this.engine.bA = (this.engine.ah ^ this.engine.bA);
        this.engine.bA = (this.engine.R & ~this.engine.bA);
        this.engine.bA = (this.engine.an ^ this.engine.bA);
        // bF absorbs bA. The next steps clear or set bF's positions in bV, aX, bi and H before N,
        // T, bE and H take their final values.
        this.engine.bF = (this.engine.bA ^ this.engine.bF);
        this.engine.bV &= ~this.engine.bF;
        this.engine.bV = (this.engine.n ^ this.engine.bV);
        this.engine.N = (this.engine.bV ^ this.engine.N);
        this.engine.aX &= ~this.engine.bF;
        this.engine.aX = (this.engine.ci ^ this.engine.aX);
        this.engine.T = (this.engine.aX ^ this.engine.T);
        this.engine.aX = (this.engine.c & ~this.engine.bF);
        this.engine.bi = (this.engine.bF | this.engine.bi);
        this.engine.bi = (this.engine.cg ^ this.engine.bi);
        this.engine.bE = (this.engine.bi ^ this.engine.bE);
        this.engine.H = (this.engine.bF | this.engine.H);
        this.engine.H = (this.engine.bU ^ this.engine.H);
        // H ends as (bF | H) ^ bU ^ R.
        this.engine.H = (this.engine.H ^ this.engine.R);
        this.engine.bv &= ~this.engine.bF;
        this.engine.ay = (this.engine.J | this.engine.ay);
        this.engine.ay = (this.engine.bd ^ this.engine.ay);
        this.engine.ay = (this.engine.ay & this.engine.R);
        // bd is reused as J ^ t and cd absorbs it. bU then takes cd ^ af before cd is widened with
        // af.
        this.engine.bd = (this.engine.J ^ this.engine.t);
        this.engine.cd = (this.engine.bd ^ this.engine.cd);
        this.engine.bU = (this.engine.cd ^ this.engine.af);
        this.engine.cd = (this.engine.af | this.engine.cd);
        this.engine.bi = (this.engine.J & ~this.engine.t);
        this.engine.cg = (this.engine.bi ^ this.engine.B);
        this.engine.cg = (this.engine.cg ^ this.engine.af);
        this.engine.aP = (this.engine.bi ^ this.engine.aP);
        this.engine.be = (this.engine.aP ^ this.engine.be);
        this.engine.be &= ~this.engine.d;
        this.engine.ci = (this.engine.bi & ~this.engine.B);
        this.engine.bV = (this.engine.bi & ~this.engine.B);
        this.engine.bV = (this.engine.aT ^ this.engine.bV);
        this.engine.ag = (this.engine.bi ^ this.engine.ag);
        this.engine.n = (this.engine.af & ~this.engine.ag);
        this.engine.n = (this.engine.bV ^ this.engine.n);
        this.engine.be = (this.engine.n ^ this.engine.be);
        this.engine.ag = (this.engine.af & this.engine.ag);
        this.engine.n = (this.engine.J & ~this.engine.B);
        this.engine.n = (this.engine.aT ^ this.engine.n);
        this.engine.bk = (this.engine.n ^ this.engine.bk);
        this.engine.bk &= ~this.engine.d;
        this.engine.n = (this.engine.J & ~this.engine.B);
        this.engine.n = (this.engine.af & ~this.engine.n);
        this.engine.bV = (this.engine.B | this.engine.J);
        this.engine.bV = (this.engine.aT ^ this.engine.bV);
        // bA ends the call as bV | af, where bV = aT ^ (B | J). Like every other field, it is left
        // in the engine for whatever reads the state next.
        this.engine.bA = (this.engine.bV | this.engine.af);
    }
}
