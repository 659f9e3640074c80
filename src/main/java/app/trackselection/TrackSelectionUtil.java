package app.trackselection;

import com.google.android.exoplayer2.trackselection.c_2;

import java.util.List;

import chunk.ChunkCursor;

public final class TrackSelectionUtil
{
    // Always throws
    @Deprecated
    public static void updateSelectedTrackLegacy(c_2 cVar, long j, long j2, long j3)
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Forwards only the three times to cVar.g; list and cursors are dropped.
     */
    public static void updateSelectedTrack(c_2 cVar, long j, long j2, long j3, List list, ChunkCursor[] cursors)
    {
        cVar.g(j, j2, j3);
    }
}
