package app.city2

/**
 * One item of the city picker's list: the row's data (a city row holds a model.CityItem).
 */
class CityItemData(val data: Any?)
