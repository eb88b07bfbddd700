/*
 * Holds a static, mutable list shared across screens. It starts empty, so readers see nothing
 * until something fills it.
 */
package com.evvabex.utility;

import com.evvabex.vo.ExploreVo;

import java.util.ArrayList;
import java.util.List;

public class Constants {

    /**
     * The locations that Fragment_Explore loaded last; the explore map reads them.
     */
    public static List<ExploreVo> exploreVoList = new ArrayList<>();
}
