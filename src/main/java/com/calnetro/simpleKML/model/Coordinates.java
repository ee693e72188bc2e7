package com.calnetro.simpleKML.model;

import java.util.ArrayList;

/**
 * Class which represents several coordinates.
 *
 */
public class Coordinates {

	private ArrayList<Coordinate> list = new ArrayList<Coordinate>();

	public Coordinates(String coordinates) {
		// Strips leading whitespace, so "\n 5,52 6,53" and "5,52 6,53" both yield two tuples;
		// trailing whitespace produces no empty element since split drops trailing empties.
		String[] coordinate = coordinates.replaceFirst("^\\s+", "").split("\\s+");

		for (String c : coordinate) {
			String[] tab = c.split("(?<!\\\\),");
			// Each tuple needs at least longitude and latitude; altitude is optional and left
			// null.
			Float altitude = tab.length > 2 ? Float.parseFloat(tab[2]) : null;
			Coordinate coo = new Coordinate(Float.parseFloat(tab[0]), Float.parseFloat(tab[1]), altitude);
			list.add(coo);
		}
	}

	public ArrayList<Coordinate> getList() {
		return list;
	}

	public void setList(ArrayList<Coordinate> list) {
		this.list = list;
	}

	public String toString() {
		String result = "";
		for (Coordinate coord : list) {
			result += coord.toString();
		}
		return result;
	}
}
