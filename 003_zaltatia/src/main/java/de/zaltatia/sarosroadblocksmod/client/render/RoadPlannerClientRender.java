package de.zaltatia.sarosroadblocksmod.client.render;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2338;

/**
 * Client-side waypoint cache for the Road Planner.
 */
@Environment(EnvType.CLIENT)
public class RoadPlannerClientRender {
    
    // Cache of waypoints for client-side
    private static List<class_2338> clientWaypoints = new ArrayList<>();
    
    /**
     * Updates the client-side waypoint cache.
     */
    public static void setClientWaypoints(List<class_2338> waypoints) {
        // The list is copied, so later changes to the caller's list don't reach the cache. A null
        // argument throws.
        clientWaypoints = new ArrayList<>(waypoints);
    }
    
    /**
     * Finds the nearest waypoint to a given position.
     */
    public static class_2338 findNearestWaypoint(class_2338 pos, double radius) {
        class_2338 nearest = null;
        // Distances are compared against the squared radius. A radius of 4 admits only squared
        // distances below 16.
        double minDist = radius * radius;
        
        for (class_2338 wp : clientWaypoints) {
            double dist = pos.method_10262(wp);
            // The comparison is strict, so a waypoint exactly at the radius is skipped. On ties
            // the first one in list order wins.
            if (dist < minDist) {
                minDist = dist;
                nearest = wp;
            }
        }
        
        // Null when the cache is empty or nothing lies inside the radius.
        return nearest;
    }
    
    public static class_2338 findNearestWaypointByRay(double maxDist, double radius) {
        // Not implemented; always returns null
        return null;
    }
    
    public static void register() {
    }
}
