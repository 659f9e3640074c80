package app.trackselection;

import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

import java.util.List;

import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;

public final class TrackSelectionUtil
{
    // Always throws
    @Deprecated
    public static void updateSelectedTrackLegacy(ExoTrackSelection cVar, long j, long j2, long j3)
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Forwards only the three times to cVar.updateSelectedTrack; list and cursors are dropped.
     */
    public static void updateSelectedTrack(BaseTrackSelection cVar, long j, long j2, long j3, List list, MediaChunkIterator[] cursors)
    {
        cVar.updateSelectedTrack(j, j2, j3);
    }
}
