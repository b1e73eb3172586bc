/*
 * Supplies fixed cell placements for a MaskKey: getCellRects reads the key's group and index and
 * returns group + 1 rows of four floats, one row per cell. The group picks how many cells there
 * are (one to nine for groups 0 to 8), and the index picks a variant within that group.
 * variantCounts holds how many variants each group defines. Nothing is cached or shared: every
 * call builds a new array from literals, so the order of calls does not matter.
 */
package com.prirovik.collage;

import com.prirovik.common.ui.collage.MaskKey;

/**
 * Holds only static data and one lookup method, so it is used without creating an instance.
 */
public class CollageLayouts {
    /**
     * Entry g equals the number of index branches getCellRects fills for group g: indices 0–4 for
     * group 0, 0–7 for group 1, 0–4 for group 2, 0–2 for group 3, and 0–1 for each of groups 4 to
     * 8. Adding or removing a variant there without changing the matching entry here puts the two
     * out of step. The nine entries cover groups 0 through 8 only.
     */
    public static final int[] variantCounts = {5, 8, 5, 3, 2, 2, 2, 2, 2};

    // Returns group + 1 rows, each holding four fractional values for one cell.
    public static float[][] getCellRects(MaskKey maskKey) {
        // The row count comes straight from group, so group 2 gives a 3x4 array. Java zero-fills
        // new float arrays, so any group or index that no branch below handles comes back as rows
        // of 0.0f rather than an error. A group of -1 yields an empty array, a group below -1
        // throws NegativeArraySizeException, and a null maskKey throws NullPointerException here.
        float[][] rect = new float[maskKey.group + 1][4];
        // Branches test group first and index second. Each matching branch writes all four values
        // of every one of the group + 1 rows, so within a handled variant no row stays zero.
        if (maskKey.group == 0) {
            //0
            if (maskKey.index == 0) {
                // Group 0 has one cell, so only rect[0] exists. For index 0 the row becomes
                // {0.561, 0.193, 0.344, 0.717}. Every literal in this method lies between 0 and 1
                // inclusive.
                rect[0][0] = 0.561f;
                rect[0][1] = 0.193f;
                rect[0][2] = 0.344f;
                rect[0][3] = 0.717f;

            } else if (maskKey.index == 1) {
                //1
                rect[0][0] = 0.094f;
                // Index 1 fills the same single row with a different set of four values; the shape
                // of the returned array never changes between variants of one group.
                rect[0][1] = 0.386f;
                rect[0][2] = 0.447f;
                rect[0][3] = 0.551f;
            } else if (maskKey.index == 2) {
                //2
                rect[0][0] = 0.127f;
                // Index 2 is the first variant whose third and fourth values are equal (0.645);
                // later variants repeat that pattern in some of their rows.
                rect[0][1] = 0.174f;
                rect[0][2] = 0.645f;
                rect[0][3] = 0.645f;

            } else if (maskKey.index == 3) {
                //3
                rect[0][0] = 0.046f;
                rect[0][1] = 0.102f;
                rect[0][2] = 0.74f;
                rect[0][3] = 0.867f;
            } else if (maskKey.index == 4) {
                //4
                rect[0][0] = 0.103f;
                // Index 4 is the last variant of group 0. Index 5 or higher, or a negative index,
                // matches nothing and leaves the single row at zero, in step with variantCounts[0]
                // = 5.
                rect[0][1] = 0.108f;
                rect[0][2] = 0.393f;
                rect[0][3] = 0.826f;
            }
        } else if (maskKey.group == 1) {
            //1
            if (maskKey.index == 0) {
                //0
                rect[0][0] = 0.061f;
                // Group 1 has two cells, and each of its eight variants writes rect[0] and then
                // rect[1]. Leaving out a row would leave it at zero instead of failing.
                rect[0][1] = 0.551f;
                rect[0][2] = 0.390f;
                rect[0][3] = 0.316f;

                //1
                rect[1][0] = 0.572f;
                rect[1][1] = 0.546f;
                rect[1][2] = 0.387f;
                rect[1][3] = 0.315f;

            } else if (maskKey.index == 1) {
                //1
                //0
                rect[0][0] = 0.143f;
                rect[0][1] = 0.321f;
                rect[0][2] = 0.336f;
                rect[0][3] = 0.467f;

                //1
                rect[1][0] = 0.471f;
                rect[1][1] = 0.280f;
                rect[1][2] = 0.383f;
                rect[1][3] = 0.491f;
            } else if (maskKey.index == 2) {
                //2
                //0
                rect[0][0] = 0.069f;
                // Both rows of index 2 keep equal third and fourth values: 0.490 in row 0 and
                // 0.418 in row 1.
                rect[0][1] = 0.402f;
                rect[0][2] = 0.490f;
                rect[0][3] = 0.490f;

                //1
                rect[1][0] = 0.491f;
                rect[1][1] = 0.236f;
                rect[1][2] = 0.418f;
                rect[1][3] = 0.418f;
            } else if (maskKey.index == 3) {
                //3
                //0
                rect[0][0] = 0.036f;
                rect[0][1] = 0.331f;
                rect[0][2] = 0.419f;
                rect[0][3] = 0.387f;

                //1
                rect[1][0] = 0.566f;
                rect[1][1] = 0.349f;
                rect[1][2] = 0.395f;
                rect[1][3] = 0.356f;
            } else if (maskKey.index == 4) {
                //4
                //0
                rect[0][0] = 0.143f;
                // The rows of index 4 have nearly equal first values (0.143 and 0.152) and differ
                // mainly in the second value (0.032 against 0.533).
                rect[0][1] = 0.032f;
                rect[0][2] = 0.339f;
                rect[0][3] = 0.431f;

                //1
                rect[1][0] = 0.152f;
                rect[1][1] = 0.533f;
                rect[1][2] = 0.330f;
                rect[1][3] = 0.418f;
            } else if (maskKey.index == 5) {
                //5
                //0
                rect[0][0] = 0.095f;
                rect[0][1] = 0.246f;
                rect[0][2] = 0.372f;
                rect[0][3] = 0.475f;

                //1
                rect[1][0] = 0.541f;
                rect[1][1] = 0.252f;
                rect[1][2] = 0.370f;
                rect[1][3] = 0.467f;
            } else if (maskKey.index == 6) {
                //6
                //0
                rect[0][0] = 0.151f;
                rect[0][1] = 0.514f;
                rect[0][2] = 0.339f;
                rect[0][3] = 0.428f;

                //1
                rect[1][0] = 0.509f;
                // The rows of index 6 share their last three values (0.514, 0.339, 0.428) and
                // differ only in the first, 0.151 against 0.509.
                rect[1][1] = 0.514f;
                rect[1][2] = 0.339f;
                rect[1][3] = 0.428f;
            } else if (maskKey.index == 7) {
                //7
                //0
                rect[0][0] = 0.014f;
                // Index 7 is the last variant of group 1, in step with variantCounts[1] = 8; index
                // 8 returns two zero rows.
                rect[0][1] = 0.378f;
                rect[0][2] = 0.586f;
                rect[0][3] = 0.553f;

                //1
                rect[1][0] = 0.404f;
                // Unlike index 6, the two rows of index 7 share only their third and fourth values
                // (0.586, 0.553); their first two values differ.
                rect[1][1] = 0.066f;
                rect[1][2] = 0.586f;
                rect[1][3] = 0.553f;
            }
        } else if (maskKey.group == 2) {
            //2
            if (maskKey.index == 0) {
                //0
                rect[0][0] = 0.050f;
                // Group 2 has three cells across five variants, so every branch here fills rect[0]
                // to rect[2].
                rect[0][1] = 0.010f;
                rect[0][2] = 0.455f;
                rect[0][3] = 0.573f;

                //1
                rect[1][0] = 0.545f;
                rect[1][1] = 0.064f;
                rect[1][2] = 0.410f;
                rect[1][3] = 0.516f;

                //2
                rect[2][0] = 0.300f;
                rect[2][1] = 0.424f;
                rect[2][2] = 0.413f;
                rect[2][3] = 0.516f;

            } else if (maskKey.index == 1) {
                //1
                //0
                rect[0][0] = 0.015f;
                rect[0][1] = 0.208f;
                rect[0][2] = 0.444f;
                rect[0][3] = 0.539f;

                //1
                rect[1][0] = 0.455f;
                rect[1][1] = 0.005f;
                rect[1][2] = 0.527f;
                rect[1][3] = 0.501f;

                //2
                rect[2][0] = 0.465f;
                rect[2][1] = 0.535f;
                rect[2][2] = 0.428f;
                rect[2][3] = 0.444f;
            } else if (maskKey.index == 2) {
                //2
                //0
                rect[0][0] = 0.015f;
                // Each row of this variant has equal third and fourth values: 0.576, 0.483 and
                // 0.524.
                rect[0][1] = 0.007f;
                rect[0][2] = 0.576f;
                rect[0][3] = 0.576f;

                //1
                rect[1][0] = 0.500f;
                rect[1][1] = 0.236f;
                rect[1][2] = 0.483f;
                rect[1][3] = 0.483f;

                //2
                rect[2][0] = 0.180f;
                rect[2][1] = 0.483f;
                rect[2][2] = 0.524f;
                rect[2][3] = 0.524f;
            } else if (maskKey.index == 3) {
                //3
                //0
                rect[0][0] = 0.000f;
                // This 0.000f is written on purpose, yet it is the same value an unhandled index
                // leaves behind, so a zero entry alone does not show whether a branch ran. All
                // three rows of index 3 share the fourth value 0.372.
                rect[0][1] = 0.471f;
                rect[0][2] = 0.338f;
                rect[0][3] = 0.372f;

                //1
                rect[1][0] = 0.267f;
                rect[1][1] = 0.317f;
                rect[1][2] = 0.454f;
                rect[1][3] = 0.372f;

                //2
                rect[2][0] = 0.652f;
                rect[2][1] = 0.166f;
                rect[2][2] = 0.348f;
                rect[2][3] = 0.372f;
            } else if (maskKey.index == 4) {
                //4
                //0
                rect[0][0] = 0.085f;
                // Rows 0 and 2 of index 4 share the fourth value 0.330, while row 1 uses 0.372.
                rect[0][1] = 0.295f;
                rect[0][2] = 0.339f;
                rect[0][3] = 0.330f;

                //1
                rect[1][0] = 0.355f;
                rect[1][1] = 0.589f;
                rect[1][2] = 0.351f;
                rect[1][3] = 0.372f;

                //2
                rect[2][0] = 0.620f;
                rect[2][1] = 0.335f;
                rect[2][2] = 0.310f;
                rect[2][3] = 0.330f;
            }
        } else if (maskKey.group == 3) {
            //3
            if (maskKey.index == 0) {
                //0
                rect[0][0] = 0.066f;
                // Group 3 has four cells and three variants (indices 0–2), matching
                // variantCounts[3] = 3; index 3 or higher yields four zero rows.
                rect[0][1] = 0.231f;
                rect[0][2] = 0.326f;
                rect[0][3] = 0.228f;

                //1
                rect[1][0] = 0.417f;
                rect[1][1] = 0.089f;
                rect[1][2] = 0.522f;
                rect[1][3] = 0.375f;

                //2
                rect[2][0] = 0.419f;
                rect[2][1] = 0.492f;
                rect[2][2] = 0.321f;
                rect[2][3] = 0.424f;

                //3
                rect[3][0] = 0.767f;
                // Row 3 of index 0 has equal third and fourth values (0.174), unlike the other
                // three rows of this variant.
                rect[3][1] = 0.491f;
                rect[3][2] = 0.174f;
                rect[3][3] = 0.174f;

            } else if (maskKey.index == 1) {
                //1
                //0
                rect[0][0] = 0.017f;
                // The rows of index 1 alternate: rows 0 and 2 share the first value 0.017, and
                // rows 1 and 3 share 0.504.
                rect[0][1] = 0.095f;
                rect[0][2] = 0.478f;
                rect[0][3] = 0.468f;

                //1
                rect[1][0] = 0.504f;
                rect[1][1] = 0.036f;
                rect[1][2] = 0.477f;
                rect[1][3] = 0.460f;

                //2
                rect[2][0] = 0.017f;
                rect[2][1] = 0.502f;
                rect[2][2] = 0.482f;
                rect[2][3] = 0.465f;

                //3
                rect[3][0] = 0.504f;
                rect[3][1] = 0.440f;
                rect[3][2] = 0.477f;
                rect[3][3] = 0.462f;

            } else if (maskKey.index == 2) {
                //2
                //0
                rect[0][0] = 0.069f;
                // In index 2, row 1 has the largest third value in group 3 (0.833, equal to its
                // fourth value). Rows 2 and 3 share their first and third values (0.589, 0.413),
                // and row 2 has a second value of 0.000.
                rect[0][1] = 0.711f;
                rect[0][2] = 0.580f;
                rect[0][3] = 0.292f;

                //1
                rect[1][0] = 0.161f;
                rect[1][1] = 0.076f;
                rect[1][2] = 0.833f;
                rect[1][3] = 0.833f;

                //2
                rect[2][0] = 0.589f;
                rect[2][1] = 0.000f;
                rect[2][2] = 0.413f;
                rect[2][3] = 0.482f;

                //3
                rect[3][0] = 0.589f;
                rect[3][1] = 0.506f;
                rect[3][2] = 0.413f;
                rect[3][3] = 0.596f;

            }
        } else if (maskKey.group == 4) {
            //4
            if (maskKey.index == 0) {
                //0
                rect[0][0] = 0.032f;
                rect[0][1] = 0.082f;
                rect[0][2] = 0.302f;
                rect[0][3] = 0.457f;

                //1
                rect[1][0] = 0.032f;
                rect[1][1] = 0.509f;
                rect[1][2] = 0.302f;
                rect[1][3] = 0.457f;

                //2
                rect[2][0] = 0.351f;
                // Row 2 holds the largest fourth value in the whole method, 0.882.
                rect[2][1] = 0.031f;
                rect[2][2] = 0.302f;
                rect[2][3] = 0.882f;

                //3
                rect[3][0] = 0.665f;
                rect[3][1] = 0.400f;
                rect[3][2] = 0.302f;
                rect[3][3] = 0.250f;

                //4
                rect[4][0] = 0.665f;
                rect[4][1] = 0.611f;
                rect[4][2] = 0.302f;
                rect[4][3] = 0.250f;

            } else if (maskKey.index == 1) {
                //1
                //0
                rect[0][0] = 0.012f;
                // In index 1 every row has equal third and fourth values: 0.370, 0.395, 0.604,
                // 0.282 and 0.351.
                rect[0][1] = 0.252f;
                rect[0][2] = 0.370f;
                rect[0][3] = 0.370f;

                //1
                rect[1][0] = 0.590f;
                rect[1][1] = 0.035f;
                rect[1][2] = 0.395f;
                rect[1][3] = 0.395f;

                //2
                rect[2][0] = 0.234f;
                rect[2][1] = 0.296f;
                rect[2][2] = 0.604f;
                rect[2][3] = 0.604f;

                //3
                rect[3][0] = 0.027f;
                rect[3][1] = 0.667f;
                rect[3][2] = 0.282f;
                rect[3][3] = 0.282f;

                //4
                rect[4][0] = 0.631f;
                rect[4][1] = 0.631f;
                rect[4][2] = 0.351f;
                rect[4][3] = 0.351f;

            }
        } else if (maskKey.group == 5) {
            //5
            if (maskKey.index == 0) {
                //0
                rect[0][0] = 0.0424f;
                // In index 0 every row's third and fourth values are 0.2941 or 0.2942. The first
                // and second values are drawn only from about 0.0424, 0.3529 and 0.6633.
                rect[0][1] = 0.0425f;
                rect[0][2] = 0.2942f;
                rect[0][3] = 0.2942f;

                //1
                rect[1][0] = 0.6633f;
                rect[1][1] = 0.0425f;
                rect[1][2] = 0.2942f;
                rect[1][3] = 0.2942f;

                //2
                rect[2][0] = 0.3529f;
                rect[2][1] = 0.3529f;
                rect[2][2] = 0.2941f;
                rect[2][3] = 0.2941f;

                //3
                rect[3][0] = 0.6633f;
                rect[3][1] = 0.3529f;
                rect[3][2] = 0.2942f;
                rect[3][3] = 0.2942f;

                //4
                rect[4][0] = 0.0424f;
                rect[4][1] = 0.6634f;
                rect[4][2] = 0.2942f;
                rect[4][3] = 0.2942f;

                //5
                rect[5][0] = 0.3528f;
                rect[5][1] = 0.6634f;
                rect[5][2] = 0.2942f;
                rect[5][3] = 0.2942f;

            } else if (maskKey.index == 1) {
                //1
                //0
                rect[0][0] = 0.0391f;
                // In index 1, five rows use third and fourth values near 0.29, while row 2 uses
                // 0.6047 and 0.6046.
                rect[0][1] = 0.0376f;
                rect[0][2] = 0.2942f;
                rect[0][3] = 0.2941f;

                //1
                rect[1][0] = 0.0391f;
                rect[1][1] = 0.3595f;
                rect[1][2] = 0.2942f;
                rect[1][3] = 0.2843f;

                //2
                rect[2][0] = 0.3594f;
                rect[2][1] = 0.0376f;
                rect[2][2] = 0.6047f;
                rect[2][3] = 0.6046f;

                //3
                rect[3][0] = 0.0391f;
                rect[3][1] = 0.6667f;
                rect[3][2] = 0.2942f;
                rect[3][3] = 0.2941f;

                //4
                rect[4][0] = 0.3577f;
                rect[4][1] = 0.6667f;
                rect[4][2] = 0.2860f;
                rect[4][3] = 0.2941f;

                //5
                rect[5][0] = 0.6682f;
                rect[5][1] = 0.6667f;
                rect[5][2] = 0.2942f;
                rect[5][3] = 0.2941f;

            }
        } else if (maskKey.group == 6) {
            //6
            if (maskKey.index == 0) {
                //0
                rect[0][0] = 0.0163f;
                // Group 6 has seven cells. In index 0, rows 0, 2 and 6 share the third and fourth
                // values 0.3039 and 0.4673, and rows 3 and 4 share the fourth value 0.1732.
                rect[0][1] = 0.0163f;
                rect[0][2] = 0.3039f;
                rect[0][3] = 0.4673f;

                //1
                rect[1][0] = 0.3366f;
                rect[1][1] = 0.0163f;
                rect[1][2] = 0.3268f;
                rect[1][3] = 0.2712f;

                //2
                rect[2][0] = 0.6797f;
                rect[2][1] = 0.0163f;
                rect[2][2] = 0.3039f;
                rect[2][3] = 0.4673f;

                //3
                rect[3][0] = 0.0163f;
                rect[3][1] = 0.5033f;
                rect[3][2] = 0.3039f;
                rect[3][3] = 0.1732f;

                //4
                rect[4][0] = 0.3366f;
                rect[4][1] = 0.5033f;
                rect[4][2] = 0.3268f;
                rect[4][3] = 0.1732f;

                //5
                rect[5][0] = 0.0163f;
                rect[5][1] = 0.6895f;
                rect[5][2] = 0.3039f;
                rect[5][3] = 0.2778f;

                //6
                rect[6][0] = 0.6797f;
                rect[6][1] = 0.5033f;
                rect[6][2] = 0.3039f;
                rect[6][3] = 0.4673f;

            } else if (maskKey.index == 1) {
                //1
                //0
                rect[0][0] = 0.0931f;
                // Index 1 groups its rows by their last two values: rows 0, 2, 3 and 5 use about
                // 0.399 and 0.3497, rows 1 and 4 use 0.2647 and about 0.461, and row 6 alone uses
                // about 0.441 for both.
                rect[0][1] = 0.0261f;
                rect[0][2] = 0.3988f;
                rect[0][3] = 0.3497f;

                //1
                rect[1][0] = 0.0262f;
                rect[1][1] = 0.2680f;
                rect[1][2] = 0.2647f;
                rect[1][3] = 0.4609f;

                //2
                rect[2][0] = 0.0931f;
                rect[2][1] = 0.6258f;
                rect[2][2] = 0.3989f;
                rect[2][3] = 0.3497f;

                //3
                rect[3][0] = 0.5081f;
                rect[3][1] = 0.6258f;
                rect[3][2] = 0.3989f;
                rect[3][3] = 0.3497f;

                //4
                rect[4][0] = 0.7092f;
                rect[4][1] = 0.2680f;
                rect[4][2] = 0.2647f;
                rect[4][3] = 0.4608f;

                //5
                rect[5][0] = 0.5080f;
                rect[5][1] = 0.0261f;
                rect[5][2] = 0.3990f;
                rect[5][3] = 0.3497f;

                //6
                rect[6][0] = 0.2793f;
                rect[6][1] = 0.2794f;
                rect[6][2] = 0.4414f;
                rect[6][3] = 0.4412f;

            }
        } else if (maskKey.group == 7) {
            //7
            if (maskKey.index == 0) {
                //0
                rect[0][0] = 0.0212f;
                // Group 7 has eight cells and two variants. In index 0 every row uses the fourth
                // value 0.3039, except rows 2 and 7, which use 0.3088.
                rect[0][1] = 0.0180f;
                rect[0][2] = 0.1160f;
                rect[0][3] = 0.3039f;

                //1
                rect[1][0] = 0.0212f;
                // Rows 1, 3 and 4 share the second value 0.3464, and rows 5 to 7 share 0.6732.
                rect[1][1] = 0.3464f;
                rect[1][2] = 0.2222f;
                rect[1][3] = 0.3039f;

                //2
                rect[2][0] = 0.2582f;
                rect[2][1] = 0.3431f;
                rect[2][2] = 0.2467f;
                rect[2][3] = 0.3088f;

                //3
                rect[3][0] = 0.5098f;
                rect[3][1] = 0.3464f;
                rect[3][2] = 0.2533f;
                rect[3][3] = 0.3039f;

                //4
                rect[4][0] = 0.7794f;
                rect[4][1] = 0.3464f;
                rect[4][2] = 0.2108f;
                rect[4][3] = 0.3039f;

                //5
                rect[5][0] = 0.0082f;
                rect[5][1] = 0.6732f;
                rect[5][2] = 0.2565f;
                rect[5][3] = 0.3039f;

                //6
                rect[6][0] = 0.2729f;
                rect[6][1] = 0.6732f;
                rect[6][2] = 0.2451f;
                rect[6][3] = 0.3039f;

                //7
                rect[7][0] = 0.5376f;
                rect[7][1] = 0.6732f;
                rect[7][2] = 0.1912f;
                rect[7][3] = 0.3088f;

            } else if (maskKey.index == 1) {
                //1
                //0
                rect[0][0] = 0.0327f;
                // In index 1, rows 1 through 5 share the fourth value 0.2124 and rows 6 and 7
                // share 0.2451; rows 3 to 5 also share the second value 0.4902.
                rect[0][1] = 0.0327f;
                rect[0][2] = 0.4902f;
                rect[0][3] = 0.4412f;

                //1
                rect[1][0] = 0.5392f;
                rect[1][1] = 0.0327f;
                rect[1][2] = 0.4265f;
                rect[1][3] = 0.2124f;

                //2
                rect[2][0] = 0.5392f;
                rect[2][1] = 0.2614f;
                rect[2][2] = 0.4265f;
                rect[2][3] = 0.2124f;

                //3
                rect[3][0] = 0.0327f;
                rect[3][1] = 0.4902f;
                rect[3][2] = 0.2958f;
                rect[3][3] = 0.2124f;

                //4
                rect[4][0] = 0.3431f;
                rect[4][1] = 0.4902f;
                rect[4][2] = 0.2958f;
                rect[4][3] = 0.2124f;

                //5
                rect[5][0] = 0.6536f;
                rect[5][1] = 0.4902f;
                rect[5][2] = 0.3121f;
                rect[5][3] = 0.2124f;

                //6
                rect[6][0] = 0.0327f;
                rect[6][1] = 0.7190f;
                rect[6][2] = 0.6062f;
                rect[6][3] = 0.2451f;

                //7
                rect[7][0] = 0.6535f;
                rect[7][1] = 0.7190f;
                rect[7][2] = 0.3123f;
                rect[7][3] = 0.2451f;

            }
        } else if (maskKey.group == 8) {
            //8
            if (maskKey.index == 0) {
                //0
                rect[0][0] = 0.1078f;
                // Group 8, with nine cells, is the last group handled. A MaskKey with group 9 or
                // more fails every test and gets group + 1 zero rows back.
                rect[0][1] = 0.0588f;
                rect[0][2] = 0.3759f;
                rect[0][3] = 0.2451f;

                //1
                rect[1][0] = 0.5162f;
                rect[1][1] = 0.0588f;
                rect[1][2] = 0.3924f;
                rect[1][3] = 0.2451f;

                //2
                rect[2][0] = 0.0751f;
                // Rows 2, 3, 6 and 7 of index 0 share the fourth value 0.3922, and rows 0, 1, 4
                // and 5 share 0.2451.
                rect[2][1] = 0.0915f;
                rect[2][2] = 0.2290f;
                rect[2][3] = 0.3922f;

                //3
                rect[3][0] = 0.0751f;
                rect[3][1] = 0.5180f;
                rect[3][2] = 0.2290f;
                rect[3][3] = 0.3922f;

                //4
                rect[4][0] = 0.1078f;
                rect[4][1] = 0.6961f;
                rect[4][2] = 0.3758f;
                rect[4][3] = 0.2451f;

                //5
                rect[5][0] = 0.5163f;
                rect[5][1] = 0.6961f;
                rect[5][2] = 0.3922f;
                rect[5][3] = 0.2451f;

                //6
                rect[6][0] = 0.6961f;
                rect[6][1] = 0.0915f;
                rect[6][2] = 0.2451f;
                rect[6][3] = 0.3922f;

                //7
                rect[7][0] = 0.6961f;
                rect[7][1] = 0.5180f;
                rect[7][2] = 0.2451f;
                rect[7][3] = 0.3922f;

                //8
                rect[8][0] = 0.3365f;
                // Row 8 is the highest row any branch writes; it exists only because group 8 makes
                // the array nine rows long.
                rect[8][1] = 0.3366f;
                rect[8][2] = 0.3270f;
                rect[8][3] = 0.3268f;

            } else if (maskKey.index == 1) {
                //1
                //0
                rect[0][0] = 0.0425f;
                // In index 1, rows 0 to 3 share the second value 0.0850 and the fourth 0.1814.
                // Rows 4 and 5 share 0.2647 and 0.1830, rows 6 and 7 share 0.4461 and 0.1928, and
                // row 8 stands alone.
                rect[0][1] = 0.0850f;
                rect[0][2] = 0.2256f;
                rect[0][3] = 0.1814f;

                //1
                rect[1][0] = 0.2662f;
                rect[1][1] = 0.0850f;
                rect[1][2] = 0.2354f;
                rect[1][3] = 0.1814f;

                //2
                rect[2][0] = 0.5016f;
                rect[2][1] = 0.0850f;
                rect[2][2] = 0.2354f;
                rect[2][3] = 0.1814f;

                //3
                rect[3][0] = 0.7352f;
                rect[3][1] = 0.0850f;
                rect[3][2] = 0.2256f;
                rect[3][3] = 0.1814f;

                //4
                rect[4][0] = 0.0278f;
                rect[4][1] = 0.2647f;
                rect[4][2] = 0.4739f;
                rect[4][3] = 0.1830f;

                //5
                rect[5][0] = 0.5016f;
                rect[5][1] = 0.2647f;
                rect[5][2] = 0.4739f;
                rect[5][3] = 0.1830f;

                //6
                rect[6][0] = 0.0342f;
                rect[6][1] = 0.4461f;
                rect[6][2] = 0.4676f;
                rect[6][3] = 0.1928f;

                //7
                rect[7][0] = 0.5016f;
                rect[7][1] = 0.4461f;
                rect[7][2] = 0.4676f;
                rect[7][3] = 0.1928f;

                //8
                rect[8][0] = 0.1928f;
                rect[8][1] = 0.6373f;
                rect[8][2] = 0.6062f;
                rect[8][3] = 0.2761f;

            }
        }
        // The array is built on this call and no state is kept between calls, so a caller may
        // change it without affecting later lookups. Example: group 3 with index 3 has no branch
        // and returns four rows of {0, 0, 0, 0}.
        return rect;
    }
}
