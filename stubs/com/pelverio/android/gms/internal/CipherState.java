// stand-in for the cipher state that the CipherRound and StateTransform circuits work on
package com.pelverio.android.gms.internal;

class CipherState {
    int A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, R, T, U, V, W, X, Y, Z, a, aA, aB, aC, aD, aE, aH, aI,
        aJ, aK, aL, aN, aO, aP, aQ, aR, aS, aT, aU, aV, aW, aX, aY, aZ, aa, ab, ac, ad, ae, af, ag, ah, ai, aj,
        ak, al, am, an, ao, ap, aq, ar, as, at, au, av, aw, ax, ay, az, b, bA, bB, bC, bD, bE, bF, bG, bH, bI,
        bJ, bK, bL, bM, bN, bO, bP, bQ, bR, bT, bU, bV, bW, bX, bY, bZ, ba, bb, bc, bd, be, bg, bh, bi, bj, bk,
        bl, bm, bo, bp, bq, br, bs, bt, bu, bv, bw, bx, by, bz, c, cb, cc, cd, ce, cf, cg, ch, ci, d, e, f, g,
        h, i, j, k, l, m, n, o, p, q, r, s, t, u, w, x, z;
    int wire0, wire1, wire2, wire3, wire4, wire5, wire6, wire7, wire8, wire9, wire10, wire11, wire13, wire14,
        wire15, wire16, wire17, wire18, wire19, wire20, wire21, wire22, wire23, wire24, wire25, wire26, wire27,
        wire28, wire29, wire31, wire32, wire33, wire34, wire35, wire36, wire37, wire38, wire39, wire40, wire41,
        wire42, wire44, wire45, wire47, wire48, wire49, wire50, wire52, wire53, wire54, wire56, wire57, wire58,
        wire59, wire60, wire61, wire62, wire63, wire64, wire65, wire66, wire67, wire68, wire69, wire70, wire71,
        wire72, wire73, wire74, wire75, wire76, wire77, wire78, wire79, wire80, wire81, wire82, wire84, wire85,
        wire86, wire87, wire88, wire89, wire91, wire92, wire93, wire94, wire95, wire96, wire97, wire98, wire99,
        wire100, wire101, wire102, wire103, wire104, wire105, wire106, wire107, wire108, wire110, wire111,
        wire112, wire113, wire114, wire115, wire116, wire117, wire118, wire119, wire120, wire121, wire122,
        wire123, wire124, wire125, wire126, wire127, wire128, wire129, wire130, wire131, wire132, wire133,
        wire134, wire135, wire136, wire137, wire138, wire139, wire140, wire141, wire142, wire143, wire144,
        wire145, wire146, wire147, wire149, wire150, wire151, wire152, wire153, wire154, wire155, wire157,
        wire158, wire159, wire160, wire161, wire162, wire163, wire164;
}
