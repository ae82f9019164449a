/*
 * Callback that hands over the whole loaded answer together with the lesson slug and its group and
 * child positions in the list.
 */
package com.sylarel.academy.interfaces;

import com.sylarel.academy.model.section_lessions.SectionDetailsResponse;

/**
 * Told the lesson that SectionDetailFragment loaded, with its place in the section list.
 */
public interface PlayNewSectionItemClick {
    void playNewSection(SectionDetailsResponse response, String lessonSlug, int groupPosition, int childPosition);
}
