/*
 * Maps alias names from MethodAlias annotations on the public methods of a fixed set of classes to
 * each method and its declaring class. registerMethods fills the map. The find methods only read
 * it and return null before it is filled or for unknown names, while listMethodNames fills it on
 * first use.
 */
package app.reflect

import java.lang.reflect.Method
import org.json.JSONArray

class ModuleExporter(val ExportModuleName:String,private val clzSet:Set<Class<*>>) {
	private val mClzMethods:MutableMap<String,Pair<Class<*>,Method>> = mutableMapOf()

	fun findClass(methodName:String):Class<*>?{
		return mClzMethods[methodName]?.first
	}

	// Indexes every method annotated with MethodAlias under each of its alias names.
	fun registerMethods(){
		clzSet.forEach{
			it.methods.forEach{method->
				(method.getAnnotation(MethodAlias::class.java)?:return@forEach).value.forEach{name->
					mClzMethods[name]=it to method
				}
			}
		}
	}

	fun findMethod(methodName:String):Method?{
		return mClzMethods[methodName]?.second
	}

	fun findEntry(methodName:String):Pair<Class<*>,Method>?{
		return mClzMethods[methodName]
	}

	fun listMethodNames():JSONArray{
		val jsonArray=JSONArray()
		// If no annotated method exists, the map stays empty and the scan repeats on every call.
		if (mClzMethods.isEmpty()) registerMethods()
		mClzMethods.forEach {
			jsonArray.put(it.key)
		}
		return jsonArray
	}
}
